package com.cylara.news.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.trackPosition
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.forecast.HourlyForecast
import com.cylara.news.ui.forecast.MapGallery
import com.cylara.news.ui.forecast.RadarSnapshot
import com.cylara.news.ui.forecast.VideoForecastWithChanged
import com.cylara.news.ui.forecast.WeatherAd
import com.cylara.news.ui.forecast.WeatherAlerts
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.forecast.meetTheTeamCard
import com.cylara.news.ui.forecast.showBreakingNews
import com.cylara.news.ui.forecast.showCurrentConditions
import com.cylara.news.ui.weather.tenday.TenDayForecastSection
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The forecast module list. viewTree receives a map from module name to position, filled by
 * trackPosition for each module; modules holds the configured module order.
 */
@Composable
fun WeatherTabContent(
    viewTree: HashMap<String, Int>,
    forecast: ForecastUiModel,
    weatherViewModel: ComposeWeatherViewModel,
    modules: MutableState<List<WeatherModule>?>,
    hourlyViewModel: HourlyViewModel,
    fragment: Fragment,
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel
) {
    // One padding dimension is shared by the header column and every module box, which keeps their
    // edges aligned.
    val horizontalPadding = dimensionResource(R.dimen.weather_tab_horizontal_padding)

    // Column holding the current conditions block; current conditions are always tracked at
    // position 1. Start, top and end use the horizontal padding dimension, the bottom keeps its
    // default.
    Column(
        modifier = Modifier
            .animateContentSize()
            .trackPosition(WeatherModule.CURRENT_CONDITIONS.moduleName, 1, viewTree)
            .padding(start = horizontalPadding, top = horizontalPadding, end = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        showCurrentConditions(forecast, weatherViewModel)
        showBreakingNews(forecast, weatherViewModel)
        WeatherAlerts(forecast, weatherViewModel)
        // The banner ad always sits right after current conditions, breaking news and alerts.
        WeatherAd(forecast = forecast, adType = WeatherAdType.BANNER_AD)
    }

    // A null module list shows nothing more.
    modules.value?.forEachIndexed { index, module ->
        // Positions start at 4 because slots 1 to 3 are taken by the fixed header content; for
        // example the first module gets position 4, the third 6.
        val position = index + 4
        // This modifier is built for every module. It is used only where the branch below actually
        // draws something.
        val trackedModifier = Modifier.trackPosition(module.moduleName, position, viewTree)

        // Box wrapping each configured module
        Box(modifier = Modifier.padding(horizontal = horizontalPadding)) {
            // Modules not listed leave their padded Box empty. So does a video forecast with no
            // videoForecast, or a team with no members.
            when (module) {
                WeatherModule.HOURLY_FORECAST -> {
                    HourlyForecast(trackedModifier, forecast, hourlyViewModel)
                }
                WeatherModule.VIDEO_FORECAST -> {
                    forecast.videoForecast?.let {
                        VideoForecastWithChanged(fragment, trackedModifier, it, weatherViewModel)
                    }
                }
                WeatherModule.INTERACTIVE_RADAR -> {
                    RadarSnapshot(trackedModifier, locationViewModel, mapViewModel)
                }
                WeatherModule.TEN_DAY_FORECAST -> {
                    TenDayForecastSection(trackedModifier, weatherViewModel)
                }
                WeatherModule.MEET_THE_TEAM -> {
                    val meetTheTeam = forecast.meetTheTeam
                    // The team card is shown only when at least one member exists.
                    if (meetTheTeam != null && !meetTheTeam.members.isNullOrEmpty()) {
                        meetTheTeamCard(
                            trackedModifier,
                            weatherViewModel,
                            meetTheTeam,
                            weatherViewModel.customTabServiceController
                        )
                    }
                }
                WeatherModule.GALLERY -> {
                    MapGallery(trackedModifier, forecast, weatherViewModel)
                }
                else -> {}
            }
        }
        // Box ads follow the second and the fifth module
        if (index == 1 || index == 4) {
            // The ad shares the position of the module it follows but uses its own key. After
            // index 1 it is AD_1 at position 5; after index 4 it is AD_4 at position 8. A list of
            // two to four modules gets only the first ad, and a list of one gets none.
            WeatherAd(
                Modifier.trackPosition("AD_$index", position, viewTree),
                forecast,
                WeatherAdType.BOX_AD,
                true
            )
        }
    }
}
