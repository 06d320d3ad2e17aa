/*
 * Draws the hourly UV index strip by passing UvIndexItem to StickyHeaderLazyRow as the per-hour
 * content. Scrolling and the pinned date label therefore come from that row and the caller's
 * LazyListState. Each item is a column of hour label, tinted UV icon, index value and uppercased
 * level label.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.LabelText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.text.SubheaderText
import com.cylara.news.ui.compose.theme.labelSmallStyle
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun UvIndexGraph(listState: LazyListState, hourly: ArrayList<HourlyUiModel>) {
    // The index argument is unused, and spacing falls back to the hourly_graph_item_spacing
    // dimension.
    StickyHeaderLazyRow(listState = listState, hourly = hourly, itemContent = { index, item ->
        UvIndexItem(item)
    } )
}

@Composable
fun UvIndexItem(uiModel: HourlyUiModel) {
    // mergeDescendants makes the whole column one accessibility node, so the hour, index and level
    // are read together. The empty semantics block adds no properties of its own. widthIn keeps
    // columns with short text from being narrower than 64dp.
    Column(
        modifier = Modifier
            .widthIn(min = 64.dp)
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items flagged by isFirstHour get the primary colour and larger text style, the rest the secondary
        // label style.
        if (uiModel.isFirstHour) SecondaryText(
            modifier = Modifier.semantics { contentDescription = uiModel.hourLabel },
            text = uiModel.hourLabel,
            color = colorResource(id = R.color.labelColorPrimary)
        )
        else LabelText(
            modifier = Modifier.semantics { contentDescription = uiModel.hourLabel },
            text = uiModel.hourLabel,
            color = colorResource(id = R.color.labelColorSecondary)
        )
        // Icon is decorative, with an empty description, and is tinted with the colour resource
        // uvTintColorRes.
        Image(
            painter = painterResource(uiModel.uvIconRes),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(uiModel.uvTintColorRes))
        )
        // The index value is passed through as text without formatting, in the primary colour
        // whatever the hour.
        SubheaderText(
            text = uiModel.uvIndex,
            color = colorResource(id = R.color.labelColorPrimary)
        )

        // uvLevelLabelRes is a string resource id; its text is shown uppercased.
        Text(
            text = stringResource(id = uiModel.uvLevelLabelRes).uppercase(),
            modifier = Modifier.padding(top = 6.dp),
            color = colorResource(id = R.color.labelColorSecondary),
            style = MaterialTheme.typography.labelSmallStyle()
        )
    }
}
