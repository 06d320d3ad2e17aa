/*
 * Builds two parts of the weather home screen in Compose. TabBranch draws the header: a title, a
 * location selector, a divider, a scrollable row of tab labels and a settings icon with an
 * optional onboarding badge. ForecastBranch draws the body for the chosen tab: the radar screen,
 * or the forecast screen driven by the view model's forecast result. Both share the selectedTab
 * MutableState: a tab click in TabBranch writes it, and ForecastBranch reads it on its next
 * recomposition to choose what to show. A non-empty nwsDetailId forces the forecast tab in
 * TabBranch and asks ForecastBranch to navigate to that detail.
 */
package com.cylara.news.ui.weather

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.forecast.ForecastErrorContent
import com.cylara.news.ui.forecast.ForecastScreen
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.forecast.RadarScreen
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherTab
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Chooses the weather body from selectedTab.value: the literal "radar" shows RadarScreen, and any
 * other value shows the forecast, whose content follows the Loading, Error or data state of
 * weatherViewModel.forecastState. The view model and fragment arguments are passed through
 * unchanged to RadarScreen or ForecastScreen.
 */
@Composable
internal fun ForecastBranch(
    paddingValues: PaddingValues,
    selectedTab: MutableState<String>,
    weatherViewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    mapOrTabBarItem: MapViewModel,
    settingsOrFilter: SettingsViewModel,
    nwsDetailId: String?,
    onNwsDetailOpened: () -> Unit,
    scrollStateOrLabel: ScrollState,
    hourlyOrOnboardingViewModel: HourlyViewModel,
    forecastFlowFragment: Fragment
) {
    // The caller's paddingValues apply only on the forecast tab; on any other tab all padding is
    // dropped, so that body fills the full area.
    val effectivePaddingValues = if (selectedTab.value != WeatherTab.FORECAST.value) {
        PaddingValues(bottom = 0.dp)
    } else paddingValues

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.weather_map_bg), RectangleShape)
            .padding(effectivePaddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Radar tab
        if (selectedTab.value == "radar") {
            // The radar ad view model is obtained only inside the radar branch, so it is requested
            // only while radar is shown.
            val radarAdViewModel = hiltViewModel<RadarAdViewModel>()
            // RadarScreen gets the shared weather, location, map and settings view models as well
            // as the radar ad model.
            RadarScreen(
                weatherViewModel,
                locationViewModel,
                mapOrTabBarItem,
                radarAdViewModel,
                settingsOrFilter
            )
        } else {
            // Forecast tab (default)
            val uiState by weatherViewModel.forecastState.collectAsStateWithLifecycle(initialValue = ApiResult.Loading)
            // A pending NWS detail id opens its detail screen right away
            if (!nwsDetailId.isNullOrEmpty()) {
                // This runs during composition, not inside an effect, so the navigate call repeats
                // on each recomposition while nwsDetailId stays non-empty; onNwsDetailOpened is
                // called right after each request.
                weatherViewModel.navigate(WeatherNavRoute.NwsDetail(nwsDetailId))
                onNwsDetailOpened()
            }
            // The caller's ScrollState is reused, so the forecast keeps its scroll position across
            // recompositions.
            val scrollState = scrollStateOrLabel
            // Only Loading and Error are matched by name; every other result falls to the branch
            // that tries to read data.
            when (uiState) {
                is ApiResult.Loading -> {
                    // Nothing at all is drawn while loading unless isContentVisible is true.
                    val showLoading = weatherViewModel.isContentVisible.value
                    if(showLoading) {
                        // The Unit key runs this once each time the loading branch enters
                        // composition, scrolling the forecast back to the top before the shimmer
                        // appears.
                        LaunchedEffect(Unit) { scrollState.scrollTo(0) }
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.greyscale001), RectangleShape)
                        ) {
                            // WeatherShimmer fills the screen on a greyscale001 background as a
                            // loading placeholder.
                            WeatherShimmer()
                        }
                    }
                }
                is ApiResult.Error -> {
                    // The error view uses the same isContentVisible gate as the loading view; when
                    // it is false the body stays empty.
                    val showLoading = weatherViewModel.isContentVisible.value
                    if(showLoading) {
                        // The error content sits in the centre of a full-size box.
                        Box(modifier = Modifier.fillMaxSize()) {
                            ForecastErrorContent(
                                Modifier.align(Alignment.Center),
                                weatherViewModel
                            )
                        }
                    }
                }
                else -> {
                    // If the result holds no data, dataOrNull returns null and nothing is drawn in
                    // this branch.
                    val data: ForecastUiModel? = uiState.dataOrNull()
                    if (data != null) {
                        // The full forecast gets the shared scroll state, the view models, the
                        // loaded data and the host fragment.
                        ForecastScreen(
                            scrollState,
                            weatherViewModel,
                            locationViewModel,
                            hourlyOrOnboardingViewModel,
                            mapOrTabBarItem,
                            data,
                            settingsOrFilter,
                            forecastFlowFragment
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the weather header and tab bar. Tab highlighting compares each label with
 * selectedTab.value, while the index passed to the tab row is worked out separately from the
 * filter query parameter of the tab bar item URLs.
 */
@Composable
internal fun TabBranch(
    scope: AnimatedVisibilityScope,
    nwsDetailId: String?,
    selectedTab: MutableState<String>,
    weatherViewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    mapOrTabBarItem: TabBarItem,
    settingsOrFilter: String,
    tabItems: ArrayList<String>,
    scrollStateOrLabel: String,
    hourlyOrOnboardingViewModel: String,
    onboardingState: MutableState<Boolean?>
) {
    // The header background is black in dark theme and white otherwise.
    Column(
        modifier = Modifier
            .background(
                if (isSystemInDarkTheme()) Color.Black else Color.White,
                RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title and location selector share one row; the selector's box takes the remaining width
        // and is right-aligned.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.weather_tab_horizontal_padding),
                    top = 26.dp,
                    end = dimensionResource(id = R.dimen.weather_tab_horizontal_padding),
                    bottom = 14.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // WeatherHomeTitle gets the weather view model.
            WeatherHomeTitle(weatherViewModel)
            // Keeps at least 4dp of space between the title and the selector.
            Spacer(Modifier.widthIn(min = 4.dp))
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The location selector gets the location view model, a null second argument, and
                // a callback that opens settings.
                LocationSelector(
                    locationViewModel,
                    null,
                    { weatherViewModel.onSettingsClick() }
                )
            }
        }
        // Header divider
        LocalNBCUColors.current
        // A greyscale002 divider under the header, inset by the same horizontal tab padding.
        Divider(
            color = colorResource(id = R.color.greyscale002),
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.weather_tab_horizontal_padding))
        )
        // An NWS detail link always opens on the forecast tab
        if (!nwsDetailId.isNullOrEmpty()) selectedTab.value = WeatherTab.FORECAST.value
        // Tab row
        val selectedTabIndex = mapOrTabBarItem.topNav
            ?.indexOfFirst { Uri.parse(it.url).getQueryParameter("filter") == settingsOrFilter } ?: 0
        // Tab row and settings icon share one row; the tab row is weighted so the icon keeps its
        // own width at the end.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.weather_tab_horizontal_padding),
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Indicator and divider are empty, so a selected tab is marked only by Tab's own
            // selected styling. selectedTabIndex comes from the first topNav item whose URL
            // "filter" query value equals settingsOrFilter: with settingsOrFilter "radar" and only
            // the second item's URL carrying filter=radar, the index is 1. indexOfFirst gives -1
            // when no item matches, and a null topNav gives 0.
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.fillMaxWidth().weight(1f),
                containerColor = Color.Unspecified,
                edgePadding = 0.dp,
                indicator = {},
                divider = {},
                tabs = {
                    tabItems.forEach { tab ->
                        Tab(
                            selected = selectedTab.value == tab,
                            onClick = {
                                selectedTab.value = tab
                                weatherViewModel.onTabSelected(tab)
                            },
                            text = { Text(text = tab) }
                        )
                    }
                }
            )
            // The onboarding badge is drawn in the same box as the settings icon, on top of it.
            Box {
                // A 32dp icon with 5dp inner padding that opens settings when clicked, with no
                // ripple.
                Image(
                    painter = painterResource(id = R.drawable.ic_weather_settings),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(5.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { weatherViewModel.onSettingsClick() })
                        .semantics(mergeDescendants = true) { role = Role.Button }
                        .clearAndSetSemantics {
                            // clearAndSetSemantics replaces the semantics for the icon, so the
                            // accessibility description and click label come from these two String
                            // parameters.
                            contentDescription = scrollStateOrLabel
                            // With a null action, this sets only the accessibility click label.
                            onClick(label = hourlyOrOnboardingViewModel, action = null)
                        },
                )
                // The badge appears only on non-tablet devices while onboardingState is false.
                // onboardingState.value must not be null here, because !! throws on null.
                if (!MarketUtils.isTablet() && !onboardingState.value!!) {
                    // The badge is moved up 4dp and kept 22dp from the box's end edge.
                    Image(
                        painter = painterResource(id = R.drawable.ic_new_weather_onboarding),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 22.dp)
                            .offset(y = (-4).dp)
                            .semantics { }
                    )
                }
            }
        }
    }
}
