/*
 * Provides a weather alert settings composable and a Fragment that hosts Compose content. The
 * composable gets its location and settings view models through Hilt and opens SettingsDetails at
 * the alerts detail as tab navigation, where only back navigation does anything, by popping the
 * controller's back stack. The fragment returns a ComposeView whose content is
 * WeatherAlertComposeContent, not the composable above. The SettingsViewModel used here is the one
 * in com.cylara.news.ui.settings, not the empty class in this package.
 */
package com.cylara.news.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cylara.news.ui.settings.SettingsDetails
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.navigation.WeatherSettingsDetail

@Composable
fun WeatherAlertSettingsScreen(
    controller: NavController
) {
    // hiltViewModel scopes both view models to the nearest ViewModelStoreOwner, such as the
    // current navigation back stack entry.
    val locationViewModel: LocationViewModel = hiltViewModel()
    val settingsViewModel: SettingsViewModel = hiltViewModel()

    // The skip-to-forecast and save-location callbacks do nothing.
    SettingsDetails(
        locationViewModel,
        settingsViewModel,
        weatherSettingsDetail = WeatherSettingsDetail.Alerts,
        byTabNavigation = true,
        onSkipToForecast = {},
        onBackClicked = { controller.popBackStack() },
        onSaveLocation = {})

}

/**
 * Hosts the weather alert settings screen of the home navigation graph.
 */
class WeatherAlertSettingsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The fragment passes itself to WeatherAlertComposeContent and supplies no NavController.
        setContent {
            WeatherAlertComposeContent(this@WeatherAlertSettingsFragment)
        }
    }
}
