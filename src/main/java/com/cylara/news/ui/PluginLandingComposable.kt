package com.cylara.news.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.cylara.news.core.Throttler
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherTab

/**
 * Route of the weather home destination; its optional "filter" argument names the weather tab to
 * open and defaults to the forecast tab.
 */
const val WEATHER_HOME_ROUTE = "weather_home?filter={filter}"

/**
 * The landing screen wraps everything in the theme; its content builds the navigation host.
 */
@Composable
fun PluginLandingComposable(fragment: PluginLandingFragment) {
    NBCULTheme {
        PluginLandingContent(fragment)
    }
}

@Composable
private fun PluginLandingContent(fragment: PluginLandingFragment) {
    // Remembers a saveable nav controller without extra navigators; restore and save are paired
    // into one saver so the back stack survives configuration change and process death.
    val navController = rememberNavController()

    // The coroutine scope is created once and cancelled when this call leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The throttler is remembered after the scope and reuses it, so both live exactly as long as
    // this composition.
    val throttler = remember { Throttler(coroutineScope) }

    // View models are scoped to the hosting activity
    val activity: ComponentActivity = fragment.requireActivity()
    // Owner is the activity, not the fragment, so these view models are shared with other screens
    // of the same activity and outlive fragment recreation.
    val weatherViewModel: ComposeWeatherViewModel = hiltViewModel(activity)
    val locationViewModel: LocationViewModel = hiltViewModel(activity)
    val hourlyViewModel: HourlyViewModel = hiltViewModel(activity)
    val mapViewModel: MapViewModel = hiltViewModel(activity)
    val settingsViewModel: SettingsViewModel = hiltViewModel(activity)

    // The nav controller is published through a composition local so nested destinations can
    // navigate without it being passed down.
    CompositionLocalProvider(LocalPluginLanding provides navController) {
        NavHost(navController = navController, startDestination = WEATHER_HOME_ROUTE) {
            // Registers the home destination with a single argument whose default is
            // WeatherTab.FORECAST.value.
            composable(
                route = WEATHER_HOME_ROUTE,
                arguments = listOf(
                    navArgument("filter") {
                        defaultValue = WeatherTab.FORECAST.value
                        nullable = true
                    }
                )
            ) { backStackEntry ->
                WeatherTabContent(
                    backStackEntry,
                    weatherViewModel,
                    locationViewModel,
                    hourlyViewModel,
                    mapViewModel,
                    settingsViewModel,
                    fragment,
                    throttler
                )
            }
        }
    }
}
