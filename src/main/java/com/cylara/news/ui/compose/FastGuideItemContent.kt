package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.ui.weather.tenday.TenDayDetailsPage
import com.cylara.news.ui.weather.tenday.TenDayDetailsVM

@Composable
fun LazyItemScope.FastGuideItemContent(
    items: List<FastGuideItemModel>,
    index: Int
) {
    val item = items[index]
    // Only index 0, the item on now, is shown selected. animateItem relies on the keys set by the
    // list builder.
    FastGuideItem(
        modifier = Modifier.animateItem(),
        model = item,
        selected = index == 0
    )
    // A small spacer follows every item, including the last.
    Row {
        Spacer(modifier = Modifier.padding(2.dp))
    }
}

@Composable
fun PagerScope.TenDayDetailsPagerContent(
    pages: List<TenDayDetailsVM>,
    page: Int
) {
    // page must be a valid index into pages, or this throws.
    val vm = pages[page]
    TenDayDetailsPage(vm.summary, vm.details)
}
