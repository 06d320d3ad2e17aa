package com.cylara.news.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cylara.news.ui.settings.SettingsDetails
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.navigation.WeatherSettingsDetail

/**
 * Opens the settings detail fixed to weather alerts; back pops the navigation stack.
 */
@Composable
fun WeatherAlertSettingsScreen(
    controller: NavController
) {
    val locationViewModel: LocationViewModel = hiltViewModel()
    // This resolves the compose UI SettingsViewModel, not the empty one in this package.
    val settingsViewModel: SettingsViewModel = hiltViewModel()

    SettingsDetails(
        locationViewModel,
        settingsViewModel,
        weatherSettingsDetail = WeatherSettingsDetail.Alerts,
        byTabNavigation = true,
        onSkipToForecast = {},
        onBackClicked = { controller.popBackStack() },
        onSaveLocation = {})

}
