package com.cylara.news.ui.weather

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import com.cylara.news.network.ApiResult
import com.cylara.news.ui.WeatherTabContent
import com.cylara.news.ui.forecast.ForecastErrorContent
import com.cylara.news.ui.forecast.RadarScreen
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.forecast.forecastOrNull
import com.cylara.news.ui.forecast.toForecastUiModel
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherTab
import androidx.hilt.navigation.compose.hiltViewModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The content under the top tabs of the weather home screen, scrolled by scrollState. It observes
 * the weather of the selected location, and a pending alert id opens the alert's details once,
 * after which the id is cleared.
 */
@Composable
fun WeatherContentPager(
    modifier: Modifier,
    weatherViewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel,
    settingsViewModel: SettingsViewModel,
    selectedTabName: String,
    scrollState: ScrollState,
    nwsDetailId: String?,
    resetNwsAlertId: () -> Unit,
    hourlyViewModel: HourlyViewModel,
    pluginLandingFragment: Fragment?
) {
    // The radar tab shows the radar screen, its ad view model held while the tab is shown.
    if (selectedTabName == WeatherTab.RADAR.value) {
        Box(modifier = modifier) {
            RadarScreen(weatherViewModel, locationViewModel, mapViewModel, hiltViewModel<RadarAdViewModel>(), settingsViewModel)
        }
        return
    }
    val weather by weatherViewModel.weatherState.observeAsState()

    LaunchedEffect(nwsDetailId) {
        if (nwsDetailId != null) {
            weatherViewModel.navigate(WeatherNavRoute.NwsDetail(nwsDetailId))
            resetNwsAlertId()
        }
    }

    // The module order follows the view model's module list; positions of the drawn modules are
    // collected in viewTree.
    val observedModules by weatherViewModel.weatherModules.observeAsState()
    val modules = remember { mutableStateOf<List<WeatherModule>?>(null) }
    LaunchedEffect(observedModules) {
        modules.value = observedModules
    }
    val viewTree = remember { HashMap<String, Int>() }
    val isFahrenheit = weatherViewModel.preferences.isFahrenheit
    val forecast = remember(weather, isFahrenheit) {
        weather?.let { wrapper ->
            wrapper.weatherForecast.forecastOrNull()
                ?.toForecastUiModel(isFahrenheit, (wrapper.newsFeed as? ApiResult.Success)?.data, weatherViewModel.articleMapper)
        }
    }

    // While loading the shimmer, after a failure the retry control, both only while the content
    // is visible.
    val state = weather?.weatherForecast
    if (state is ApiResult.Loading && weatherViewModel.isContentVisible.value) {
        Box(modifier = modifier.background(colorResource(id = R.color.greyscale001), RectangleShape)) {
            WeatherShimmer()
        }
        return
    }
    if (state is ApiResult.Error && weatherViewModel.isContentVisible.value) {
        Box(modifier = modifier) {
            ForecastErrorContent(Modifier.align(Alignment.Center), weatherViewModel)
        }
        return
    }

    Column(modifier = modifier.verticalScroll(scrollState)) {
        if (forecast != null && pluginLandingFragment != null) {
            WeatherTabContent(
                viewTree,
                forecast,
                weatherViewModel,
                modules,
                hourlyViewModel,
                pluginLandingFragment,
                locationViewModel,
                mapViewModel
            )
        }
    }
}
