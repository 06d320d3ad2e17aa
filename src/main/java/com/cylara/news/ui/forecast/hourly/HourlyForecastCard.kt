/*
 * Renders an hourly forecast card with a horizontally scrolling row of graph-type pills above the
 * graph for the selected type. The caller owns the selected type, the graph list state, the hourly
 * data and the selection callback. Tapping a pill only reports its type through onGraphSelected,
 * and the card redraws when the caller passes the new type back in. On each type change the shared
 * graph list is scrolled back to its first item. An extension on LazyListState reports whether the
 * latest scroll moved toward the start of a list.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

@Composable
fun HourlyForecastCard(
    modifier: Modifier,
    hourly: ArrayList<HourlyUiModel>,
    selectedGraphType: HourlyGraphType,
    lazyListState: LazyListState,
    onGraphSelected: (HourlyGraphType) -> Unit
) {
    // the pill row starts at the currently selected graph type
    val pillListState = rememberLazyListState(selectedGraphType.ordinal)

    // Keyed on the selected type, so it runs on first composition and again on every type change.
    // One list state serves every graph, so without this reset a newly chosen graph would open at
    // the previous graph's scroll position instead of the first hour.
    LaunchedEffect(selectedGraphType) {
        lazyListState.scrollToItem(0)
    }

    BasicCard(
        modifier = modifier,
        header = {},
        body = {
            ForecastCardContent(
                pillListState,
                selectedGraphType,
                onGraphSelected,
                lazyListState,
                hourly
            )
        }
    )
}

/**
 * Returns true when the list's position is at or before the one seen at the previous evaluation,
 * meaning it moved toward the start or did not move. It compares the item index first and compares
 * the pixel offset only when the index is unchanged. For example, index 5 to 3 gives true, while
 * index 3 at offset 40 to index 3 at offset 60 gives false.
 */
@Composable
fun LazyListState.rememberShowScrollToTop(): Boolean {
    // Both previous values are remembered per state instance, so passing a different LazyListState
    // starts tracking from that list's current position.
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}

@Composable
fun GraphPill(
    lazyListState: LazyListState,
    selectedGraphType: HourlyGraphType,
    onGraphSelected: (HourlyGraphType) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 2.dp,
            ),
            userScrollEnabled = true,
        ) {
            // Pills follow enum declaration order, so a pill's index equals its type's ordinal,
            // which is what the pill row's initial scroll index in HourlyForecastCard relies on.
            val graphTypes = HourlyGraphType.values()
            items(graphTypes) { graphType ->
                HourlyGraphPill(
                    graphType = graphType,
                    selected = selectedGraphType == graphType,
                    onGraphSelected = {
                        onGraphSelected(graphType)
                    }
                )
            }
        }
    }
}

/** The card's body: the graph pills, then the graph of the picked type over the hours. */
@Composable
fun ForecastCardContent(
    pillListState: LazyListState,
    selectedGraphType: HourlyGraphType,
    onGraphSelected: (HourlyGraphType) -> Unit,
    lazyListState: LazyListState,
    hourly: ArrayList<HourlyUiModel>
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(vertical = 16.dp)) {
        GraphPill(pillListState, selectedGraphType, onGraphSelected)
        // Each of the five graph types maps to its own graph composable, and all of them share the
        // same graph list state and hourly data.
        when (selectedGraphType) {
            HourlyGraphType.TEMP_PRECIP -> showConditionsRow(lazyListState, hourly)
            HourlyGraphType.TEMP_FEELS_LIKE -> showFeelsLikeRow(lazyListState, hourly)
            HourlyGraphType.WIND -> WindGraphRow(lazyListState, hourly)
            HourlyGraphType.UV_INDEX -> UvIndexGraph(lazyListState, hourly)
            HourlyGraphType.TEMP_HUMIDITY -> HumidityGraphRow(lazyListState, hourly)
        }
    }
}
