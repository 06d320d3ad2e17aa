package com.cylara.news.ui

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.gson.Gson
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.forecast.NwsWeatherAlertView
import com.cylara.news.ui.locations.SaveLocationDialog
import com.cylara.news.ui.settings.SettingsContent
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.weather.tenday.TenDayDetails
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.navigation.WeatherSettingsDetail

/**
 * The page of the weather tab's dialog destination, picked by its "page" argument ("nws",
 * "weather_settings", "10_Day_Details", "saved_location"); "extra" carries the page's key, "location"
 * the saved-location page's location as JSON. Closing a page pops the dialog.
 */
@Composable
fun ComposeDialogContent(fragment: ComposeDialogFragment, navController: NavController) {
    // Throws IllegalStateException when the fragment has no arguments.
    val arguments = fragment.requireArguments()
    val extra = arguments.getString("extra")
    val close: () -> Unit = { navController.popBackStack() }
    // The pages' view models belong to the activity, as the weather home's do.
    CompositionLocalProvider(LocalViewModelStoreOwner provides fragment.requireActivity()) {
        NBCULTheme { Page(arguments.getString("page"), extra, arguments.getString("location"), close) }
    }
}

@Composable
private fun Page(page: String?, extra: String?, location: String?, close: () -> Unit) {
    // An unknown or null page renders nothing. For nws a null extra becomes an empty key. For
    // 10_Day_Details extra is parsed as an Int: "3" gives 3, and null or "x" gives 0. The
    // saved-location JSON is parsed again on every recomposition of this page.
    when (page) {
        "nws" -> NwsWeatherAlertView(extra.orEmpty(), onClose = close)
        "weather_settings" -> WeatherSettingsPage(extra, close)
        "10_Day_Details" -> TenDayDetails(
            Modifier.fillMaxSize(),
            extra?.toIntOrNull() ?: 0,
            hiltViewModel<ComposeWeatherViewModel>(),
            hiltViewModel(),
            close
        )
        // Saving or skipping moves on to the forecast beneath the dialog.
        "saved_location" -> SaveLocationDialog(
            Gson().fromJson(location, Location::class.java),
            hiltViewModel(),
            onBack = close,
            onMoveToForecast = close,
            onBackgroundColorChange = {}
        )
    }
}

/**
 * The weather settings as one pane: the menu, or the detail that [extra] names or the user picks.
 * Picking a location or leaving the locations for the forecast closes the settings.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun WeatherSettingsPage(extra: String?, close: () -> Unit) {
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    val locationViewModel: LocationViewModel = hiltViewModel()
    // Keyed on extra, so the navigation is reapplied only when extra changes, not on each
    // recomposition. valueOf throws for any name outside WeatherSettingsDetail. runCatching turns
    // that, and a null extra, into a null detail.
    LaunchedEffect(extra) {
        settingsViewModel.processNavigationArguments(
            runCatching { WeatherSettingsDetail.valueOf(extra.orEmpty()) }.getOrNull()
        )
    }
    // The selected detail passed on is the first item marked selected, or null when none is.
    val items by settingsViewModel.menuItemsState.collectAsStateWithLifecycle()
    SettingsContent(
        locationViewModel,
        settingsViewModel,
        items,
        items.firstOrNull { it.selected },
        onSkipToForecast = close,
        isGlasEnabled = true,
        onClose = close,
        onMenuSelect = { settingsViewModel.goTo(it) },
        onSaveLocation = { locationViewModel.addLocation(it) }
    )
}

/** The ten-day details fill the dialog's window. */
fun setupDetailsWindow(fragment: ComposeDialogFragment) {
    // Does nothing while the dialog or its window is null, so it takes effect only once the dialog
    // exists.
    fragment.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
