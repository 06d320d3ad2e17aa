/*
 * Renders the weather home destination. It seeds the stored weather module layout from
 * configuration on first use and reads the tab filter and pending alert, then hands them to
 * WeatherHome. Alert dismissal goes through PluginLandingCallback in mode 1. Route requests are
 * throttled before navigateTo maps each route type onto a "route_cdf" URI.
 */
package com.cylara.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.Throttler
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.weather.WeatherHome
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherTab

/**
 * The weather home destination of the landing navigation host.
 */
@Composable
fun WeatherTabContent(
    backStackEntry: NavBackStackEntry,
    weatherViewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    settingsViewModel: SettingsViewModel,
    fragment: PluginLandingFragment,
    throttler: Throttler
) {
    val preferenceStorage: PreferenceStorage = weatherViewModel.preferenceStorage
    // Seeding runs only while no modules are stored; a null anywhere in the configuration chain is
    // passed on as null.
    if (!preferenceStorage.hasWeatherModules()) {
        val configurations = weatherViewModel.configUtils.configSource().configurations
        preferenceStorage.setWeatherModules(configurations?.weather?.defaultLayout?.modules)
    }

    val tabBarItem = fragment.tabBarItem

    // A missing argument falls back to the forecast tab, matching the route's declared default.
    val destinationClass = backStackEntry.arguments?.getString("filter") ?: WeatherTab.FORECAST.value
    val alertId = fragment.alertIdState.value

    // Keyed on the fragment, so recompositions reuse one callback; mode 1 clears alertIdState and
    // the intent's alert extra.
    val clearAlert = remember(fragment) { PluginLandingCallback(fragment, 1) }

    // tabBarItem must be set by now, since the !! throws on null.
    WeatherHome(
        weatherViewModel,
        locationViewModel,
        hourlyViewModel,
        mapViewModel,
        settingsViewModel,
        tabBarItem!!,
        fragment,
        destinationClass,
        alertId,
        { clearAlert() },
        { route: WeatherNavRoute -> throttler.throttle { fragment.navigateTo(route) } }
    )
}

/**
 * Opens a weather route on the navigation controller of the app; route types not listed here
 * navigate nowhere.
 */
private fun PluginLandingFragment.navigateTo(route: WeatherNavRoute) {
    val navController = navController.value
    if (route is WeatherNavRoute.Settings) {
        // A null detail puts the text "null" into the extra parameter.
        val detailName = route.detail?.name
        navController.navigate("route_cdf?page=weather_settings&extra=$detailName")
    } else if (route is WeatherNavRoute.TenDay) {
        navController.navigate("route_cdf?page=10_Day_Details&extra=${route.dayIndex}")
    } else if (route is WeatherNavRoute.SaveLocation) {
        // The location is serialized to JSON with Gson and appended to the route as is.
        navController.navigate("route_cdf?page=saved_location&location=" + Gson().toJson(route.location))
    } else if (route is WeatherNavRoute.NwsDetail) {
        navController.navigate("route_cdf?page=nws&extra=${route.id}")
    }
}
