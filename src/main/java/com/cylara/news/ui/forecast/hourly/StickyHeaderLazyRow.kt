/*
 * Shows a horizontally scrolling row of hourly items, with a narrow date label pinned at its left
 * that follows the scroll. StickyHeaderLazyRow reads the first visible index from the caller's
 * LazyListState and looks up that hour's date string. It shortens the date with formatHeaderDate
 * and hands it to StickyHeaderItem. A LazyRow driven by the same state draws each hour through the
 * caller's itemContent.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun StickyHeaderItem(item: String) {
    // A narrow strip beside the hours, as tall as their row's least height (132dp); the label
    // inside is rotated so the date reads vertically.
    Box(
        modifier = Modifier
            .width(26.dp)
            .height(132.dp)
            .background(
                colorResource(R.color.greyscale003),
                RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // wrapContentWidth(unbounded = true) lets the label measure wider than the 26dp strip, so
        // a long date is laid out at full length. rotate(-90f) then turns it a quarter turn
        // anticlockwise when drawn, without changing its measured size.
        SecondaryText(
            modifier = Modifier
                .rotate(-90f)
                .wrapContentWidth(unbounded = true),
            text = item,
            color = colorResource(id = R.color.labelColorSecondary)
        )
    }
}

@Composable
fun StickyHeaderLazyRow(
    listState: LazyListState,
    hourly: ArrayList<HourlyUiModel>,
    spacing: Dp = dimensionResource(id = R.dimen.hourly_graph_item_spacing),
    itemContent: @Composable (index: Int, item: HourlyUiModel) -> Unit

) {
    // Fallback label, built from the first hour's date and rebuilt only when a different hourly
    // list is passed.
    val headerState = remember(hourly) {
        mutableStateOf(formatHeaderDate(hourly.firstOrNull()?.date.toString()))
    }

    // Date of the first visible hour
    val headerItem by remember(hourly) { derivedStateOf { hourly.getOrNull(listState.firstVisibleItemIndex)?.date } }
    // headerItem is null when the list is empty or the visible index is past its end, and the
    // fallback text is then shown. derivedStateOf recomputes on each index change but notifies
    // only when the resulting date string differs.
    val headerText = headerItem?.let {
        Timber.d("headerItem :$it")
        formatHeaderDate(it)
    }


    // The 26dp strip comes first, and the LazyRow with fillMaxWidth takes the rest of the width.
    // The 16dp start padding matches the LazyRow's 16dp end content padding, so the last hour
    // scrolls clear of the right edge by the same margin.
    Row(
        modifier = Modifier
            .padding(start = 16.dp)
            .defaultMinSize(minWidth = 117.dp, minHeight = 132.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        StickyHeaderItem(headerText ?: headerState.value)
        LazyRow(
            modifier = Modifier.fillMaxWidth(1f),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                bottom = 0.dp,
                end = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            itemsIndexed(
                items = hourly,
                itemContent = { index, item ->
                    itemContent(index, item)
                })
        }
    }

}

/**
 * Parses with a fixed English pattern of month/day/year and 12-hour time, then formats as
 * abbreviated weekday, month and day in the device locale. Text the pattern cannot parse is
 * returned unchanged instead of throwing. Both formatters are created on each call, so no
 * SimpleDateFormat instance is shared between callers.
 */
fun formatHeaderDate(date: String): String {
    val inputFormat = SimpleDateFormat("M/dd/yyyy hh:mm:ss", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
    val parsedDate = try {
        inputFormat.parse(date)
    } catch (e: ParseException) {
        null
    }
    return parsedDate?.let { outputFormat.format(it) } ?: date
}
