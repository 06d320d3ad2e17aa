package com.cylara.news.ui.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.cylara.news.ui.weather.tenday.TenDayDetailsPage
import com.cylara.news.ui.weather.tenday.TenDayDetailsVM

@Composable
fun PagerScope.TenDayDetailsPagerContent(
    pages: List<TenDayDetailsVM>,
    page: Int
) {
    // page must be a valid index into pages, or this throws.
    val vm = pages[page]
    TenDayDetailsPage(vm.summary, vm.details)
}
