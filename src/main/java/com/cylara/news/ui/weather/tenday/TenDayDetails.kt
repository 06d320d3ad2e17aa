/*
 * Shows a ten-day forecast screen. A header with a back arrow, a title and a scrollable row of
 * date tabs sits above a swipeable pager that has one page per forecast day. The forecast list is
 * collected from TenDayViewModel, and one PagerState is shared by the tabs and the pager so both
 * point at the same day. Tapping a tab animates the pager and then reports the page to
 * ComposeWeatherViewModel, while swiping only moves the highlighted tab. Each page shows a
 * narrative card, then condition cards laid out two per row unless a condition spans the full
 * width.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.theme.bodyStyle
import com.cylara.news.ui.compose.theme.headlineStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.launch

@Composable
fun TenDayDetails(modifier: Modifier, initialIndex: Int, model: ComposeWeatherViewModel, viewModel: TenDayViewModel, onClose: () -> Unit) {
    // Runs on every recomposition of this screen, not only on the first one.
    viewModel.bindModel(model)
    val scope = rememberCoroutineScope()
    // Saveable, so the starting page survives configuration changes; the dispose effect below
    // overwrites it with the model's last page index.
    var initialPage by rememberSaveable { mutableIntStateOf(initialIndex) }
    val forecasts = viewModel.forecastList.collectAsStateWithLifecycle()
    // Index of the highlighted tab. It starts at initialPage and is then set by tab taps and,
    // through the effect below, by swipes.
    var pageIndex by remember { mutableIntStateOf(initialPage) }
    // The page count is read lazily from the collected list, so it is 0 until forecasts arrive and
    // follows the list without recreating the state.
    val pagerState = rememberPagerState(
        initialPage,
        pageCount = { forecasts.value.size }
    )
    AnalyticsEffect(
        screenName = "TenDayDetails"
    )
    // Keyed on currentPage, so every change of the current page, including one partway through a
    // swipe, restarts the effect and copies the page into pageIndex.
    LaunchedEffect(pagerState.currentPage) {
        pageIndex = pagerState.currentPage
    }
    DisposableEffect(Unit) {
        tenDayDetailsDisposable(model, updateInitialPage = { initialPage = it})
    }
    Column(
        modifier = modifier.background(colorResource(R.color.greyscale001), shape = RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {
        // Sets pageIndex at once so the tab highlights before the animation starts. The model is
        // told only after animateScrollToPage returns, and in this file tab taps are the only path
        // that calls onTenDayPageSelected.
        val pageSelected: (Int) -> Unit = { index ->
            pageIndex = index
            scope.launch {
                pagerState.animateScrollToPage(index)
                model.onTenDayPageSelected(index)
            }
        }
        // The current pageIndex is passed in the initialIndex slot and becomes the selected tab.
        TenDayPagerContent(pagerState, forecasts.value, pageIndex, onBack = { onClose() }, pageSelected)
        TenDayPager(pagerState = pagerState, forecasts = forecasts.value)
    }
}

/**
 * The Row, spacers, tab row and divider have no container of their own and are emitted into the
 * caller's layout; in TenDayDetails that layout is a Column, so they stack vertically.
 */
@Composable
fun TenDayHeader(selectedIndex: Int, forecasts: List<TenDayVM>, pagerState: PagerState? = null,
                         onBack: () -> Unit, onPageChange: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(44.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter =  painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = stringResource(id = R.string.back_accessibility),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp)
                .size(24.dp)
                .clickable { onBack() },
            colorFilter = ColorFilter.tint(colorResource(id = R.color.labelColorPrimary))
        )
        Text(
            text = stringResource(id = R.string.ten_day_forecast_lbl),
            textAlign = TextAlign.Center,
            style =  if (MarketUtils.isTablet()) MaterialTheme.typography.headlineStyle() else
                MaterialTheme.typography.primaryLabelStyle(),
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f)
        )
        Spacer(Modifier.width(32.dp))
    }
    Spacer(Modifier.height(16.dp))
    DateTabRow(
        pagerState = pagerState,
        forecasts = forecasts,
        selectedIndex = selectedIndex,
        onRowSelected = onPageChange
    )
    Spacer(modifier = Modifier.height(height = 16.dp))
    HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(R.color.greyscale003)
    )
}

@Composable
fun DateTabRow(pagerState: PagerState?, forecasts: List<TenDayVM>?, selectedIndex: Int,
                       onRowSelected: (Int) -> Unit) {
    // With no forecasts nothing is drawn and the LaunchedEffect below is never entered, so that
    // effect first runs once the list is non-empty.
    if (forecasts.isNullOrEmpty()) return
    // The empty indicator and divider lambdas hide both, so each Tab's selected state is the only
    // visual cue for the current day.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = colorResource(R.color.greyscale001),
        edgePadding = 16.dp,
        indicator = { },
        divider = { }
    ) {
        forecasts.forEachIndexed { index, forecast ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onRowSelected(index) },
                text = { Text(text = forecast.date.orEmpty()) }
            )
        }
    }
    // Keyed on Unit, it jumps the pager without animation once per entry into composition, to
    // whichever tab is selected at that moment; a null pagerState makes it do nothing.
    LaunchedEffect(Unit) {
        pagerState?.scrollToPage(selectedIndex)
    }
}

@Composable
private fun TenDayPagerContent(pagerState: PagerState, forecasts: List<TenDayVM>, initialIndex: Int,
                               onBack: () -> Unit, onPageChange: (Int) -> Unit) {
    // The back and page-change lambdas are passed by position and map to onBack and onPageChange.
    TenDayHeader(selectedIndex = initialIndex, forecasts = forecasts, pagerState = pagerState, { onBack() }, onPageChange)
}

@Composable
fun TenDayPager(pagerState: PagerState, forecasts: List<TenDayVM>?) {
    if (forecasts.isNullOrEmpty()) return
    // page is bounded by the pageCount taken from the same forecasts list, so forecasts[page]
    // stays within the list.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        FastGuideItemContent(forecasts[page], forecasts[page].conditions)
    }
}

@Composable
private fun FastGuideItemContent(forecast: TenDayVM, conditions: List<TenDayConditionVM>) {
    Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.weather_map_bg)) {
        Column {
            TenDayForecastCard(forecast)
            TenDayConditionRows(conditions)
        }
    }
}

/**
 * Default condition card height. A vertically spanning card adds a 138dp sunset-height card plus
 * 16dp to it.
 */
private val baseCardHeight = 170.dp

@Composable
fun TenDayForecastCard(forecast: TenDayVM) {
    BasicCard(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)) {
        HeadBodyText(head = forecast.title, body = forecast.narrative)
    }
}

/**
 * The two Texts have no container of their own, so the caller's content scope, here BasicCard,
 * decides how they are arranged.
 */
@Composable
fun HeadBodyText(head: String, body: String) {
    Text(
        text = head,
        style = MaterialTheme.typography.primaryLabelStyle()
    )
    Text(
        text = body,
        style = MaterialTheme.typography.bodyStyle(),
        color = MaterialTheme.colorScheme.secondary
    )
}

@Composable
private fun TenDayConditionRows(conditions: List<TenDayConditionVM>) {
    val itemSize = conditions.size
    var i = 0
    // Row is an inline composable, so its content runs inside each pass of the loop, and the i++
    // steps there advance it. Each pass consumes one or two conditions.
    while (i < itemSize) {
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            val condition = conditions[i++]
            TenDayConditionCard(
                condition = condition,
                modifier = Modifier.weight(1f)
            )
            // A condition that doesn't span the full width shares its row with the next one
            if (
                !condition.conditionType.spanHorizontal &&
                i < itemSize
            ) {
                // Example: for [A, B, C, D] where only A spans horizontally, the rows are A; B+C;
                // D. A lone last card such as D takes the whole row through its weight.
                val nextCondition = conditions[i++]
                TenDayConditionCard(
                    condition = nextCondition,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

// Sunset cards use a fixed height; vertically spanning conditions get a taller card.
// On phones, CONDTYPE_AD renders the condition's trailing content instead of a card.
@Composable
fun TenDayConditionCard(condition: TenDayConditionVM, modifier: Modifier = Modifier) {
    // Sunset is tested first, so it gets 138dp even if it also spans vertically. A vertical span
    // gets 170 + 138 + 16 = 324dp, the height of two stacked cards plus the 16dp row gap. Every
    // other card gets 170dp on both phones and tablets.
    val maxHeight = when {
        condition.conditionType == Condition.CONDTYPE_SUNSET -> 138.dp
        condition.conditionType.spanVertical -> baseCardHeight + 138.dp + 16.dp
        MarketUtils.isTablet() -> baseCardHeight
        else -> baseCardHeight
    }
    if (!MarketUtils.isTablet() && condition.conditionType == Condition.CONDTYPE_AD) {
        val adWide = 82.dp
        // The modifier parameter, including any weight from the row, is not applied here, and a
        // null trailingContent leaves the slot empty.
        condition.trailingContent?.invoke(Modifier.fillMaxWidth().height(adWide))
    } else {
        BasicCard(
            modifier = modifier
                .height(maxHeight)
                .semantics(mergeDescendants = true) { },
            header = { TenDayConditionContent(condition, 0)(Modifier) }
        ) { TenDayConditionContent(condition, 1)(this) }
    }
}

/** When the details leave, the page they showed is where they open next time. */
private fun DisposableEffectScope.tenDayDetailsDisposable(
    model: ComposeWeatherViewModel,
    updateInitialPage: (Int) -> Unit
): DisposableEffectResult = onDispose { updateInitialPage(model.tenDayPageIndex) }
