package com.cylara.news.ui.settings

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.cylara.news.model.room.Location
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A Composable function that represents the settings dialog.
 * It consists of a menu on the left side and content on the right side.
 */
@ExperimentalPermissionsApi
@Composable
internal fun SettingsDialog(
    locationViewModel: LocationViewModel,
    settingsViewModel: SettingsViewModel,
    menuListItems: List<SettingsMenuListItem>,
    selectedMenuListItem: SettingsMenuListItem?,
    onSkipToForecast: () -> Unit,
    onClose: () -> Unit,
    isGlasEnabled: Boolean,
    onMenuSelect: (SettingsMenuListItem?) -> Unit,
    onSaveLocation: (Location) -> Unit
) {
    // Determine the dialog size based on screen orientation
    val dialogSize = if ((LocalConfiguration.current.orientation) == Configuration.ORIENTATION_LANDSCAPE) {
        // Fixed sizes in dp: 855 x 638 in landscape and 705 x 810 in portrait. The Row splits this
        // width 40/60 between the menu and the content panes.
        Modifier.size(855.dp, 638.dp)
    } else {
        Modifier.size(705.dp, 810.dp)
    }

    // Row containing the menu and content
    Row(modifier = dialogSize) {
        // Left side: Menu
        Box(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.greyscale001),
                    shape = RectangleShape
                )
                .fillMaxHeight(1f)
                .weight(0.4f)
                .padding(start = 16.dp, top = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Display settings menu
            SettingsMenu(
                menuListItems,
                true,
                isGlasEnabled,
                remember(onClose, onMenuSelect) { { menuItem -> if (menuItem == null) onClose() else onMenuSelect(menuItem) } }
            )
        }

        // Divider
        Divider(
            modifier = Modifier.fillMaxHeight().width(1.dp),
            color = colorResource(id = R.color.greyscale003)
        )

        // With no selected item, or a selected item without a detail, the right pane stays an
        // empty box instead of showing a placeholder.
        val selectedMenuItemDetails = selectedMenuListItem?.detail

        // Right side: Content
        Box(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.greyscale001),
                    shape = RectangleShape
                )
                .weight(0.6f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The SettingsDetails close action is routed straight to onClose, so backing out of a
            // detail closes the whole dialog instead of returning to the menu as SettingsContent
            // does.
            if (selectedMenuItemDetails != null) {
                // Display details based on the selected menu item
                SettingsDetails(
                    locationViewModel,
                    settingsViewModel,
                    selectedMenuItemDetails,
                    false,
                    onSkipToForecast,
                    remember(onClose) { { onClose() } },
                    onSaveLocation
                )
            }
        }
    }
}

/**
 * A Composable function that represents the settings route.
 * It handles navigation arguments and renders the settings dialog.
 */
@ExperimentalPermissionsApi
@Composable
fun SettingsRoute(
    settingsViewModel: SettingsViewModel,
    locationViewModel: LocationViewModel,
    args: String?,
    isWeatherOnboardingCompleted: MutableState<Boolean>,
    onMoveToForecast: () -> Unit,
    onClose: () -> Unit,
    onSaveLocation: (Location) -> Unit
) {
    // This runs on every recomposition, so hasPendingChanges is reassigned and
    // processNavigationArguments is called again each time, not just on first entry.
    settingsViewModel.apply {
        val isHomeOnly = args != null

        // Any navigation argument at all marks pending changes, even one that fails to parse
        // below, because only the presence of args is checked.
        hasPendingChanges = isHomeOnly

        // Convert navigation arguments to the corresponding settings detail
        val locModelArgs = args?.let {
            // An argument that names no WeatherSettingsDetail constant makes valueOf throw;
            // runCatching turns that into null so an unknown route argument falls through as "no
            // detail" instead of crashing.
            runCatching { WeatherSettingsDetail.valueOf(it) }.getOrNull()
        }

        // Process navigation arguments
        processNavigationArguments(locModelArgs)

        SettingsSurface(
            settingsViewModel,
            locationViewModel,
            isWeatherOnboardingCompleted,
            onMoveToForecast,
            onClose,
            onSaveLocation
        )
    }
}

/**
 * A Composable function that represents the settings surface.
 * It contains the settings dialog and handles user interactions.
 */
@ExperimentalPermissionsApi
@Composable
private fun SettingsSurface(
    settingsViewModel: SettingsViewModel,
    locationViewModel: LocationViewModel,
    isWeatherOnboardingCompleted: MutableState<Boolean>,
    onWeatherOnboardingComplete: () -> Unit,
    onBack: () -> Unit,
    onSaveAndContinuePress: (Location) -> Unit
) {
    // Collecting with lifecycle awareness stops updates while the host is below STARTED; the
    // selection below is derived from this list, so it can lag until the lifecycle resumes.
    val settingsSurfaceState: State<List<SettingsMenuListItem>> =
        settingsViewModel.menuItemsState.collectAsStateWithLifecycle()

    // Find the selected menu item

    val selectedItem: SettingsMenuListItem? =
        settingsSurfaceState.value.find { settingsMenuItem -> settingsMenuItem.selected }

    // Surface containing the settings dialog
    Surface(
        modifier = Modifier.wrapContentWidth(),
        shape = RoundedCornerShape(10)
    ) {
        // Only the first item marked selected is used, because find returns the first match; if no
        // item is selected, the details pane is left empty.
        SettingsDialog(
            selectedMenuListItem = selectedItem,
            onClose = onBack,
            settingsViewModel = settingsViewModel,
            locationViewModel = locationViewModel,
            menuListItems = settingsSurfaceState.value,
            onSkipToForecast = onWeatherOnboardingComplete,
            onMenuSelect = {
                settingsViewModel.goTo(it)
                if (!isWeatherOnboardingCompleted.value) {
                    // This same flag is passed as isGlasEnabled, so selecting an item also flips
                    // what the menu is told on the next recomposition.
                    isWeatherOnboardingCompleted.value = true
                }
            },
            onSaveLocation = onSaveAndContinuePress,
            isGlasEnabled = isWeatherOnboardingCompleted.value
        )
    }
}

/**
 * Composable function showing either the settings menu or the details of the selected menu item.
 *
 * @param locationViewModel The view model for location.
 * @param settingsViewModel The view model for settings.
 * @param menuListItems The list of menu items.
 * @param selectedMenuListItem The currently selected menu item.
 * @param onSkipToForecast Callback for skipping to the forecast.
 * @param isGlasEnabled Flag passed on to the settings menu.
 * @param onClose Callback for when the back button is pressed on the menu.
 * @param onMenuSelect Callback for when a menu item is selected.
 * @param onSaveLocation Callback for saving a location.
 */
@ExperimentalPermissionsApi
@Composable
fun SettingsContent(
    locationViewModel: LocationViewModel,
    settingsViewModel: SettingsViewModel,
    menuListItems: List<SettingsMenuListItem>,
    selectedMenuListItem: SettingsMenuListItem?,
    onSkipToForecast: () -> Unit,
    isGlasEnabled: Boolean,
    onClose: () -> Unit,
    onMenuSelect: (SettingsMenuListItem?) -> Unit,
    onSaveLocation: (Location) -> Unit
) {
    // This single-pane layout shows either the details or the menu, never both. The dialog above
    // shows them side by side.
    Column(
        modifier = Modifier
            .background(
                colorResource(id = R.color.greyscale001),
                shape = RectangleShape
            )
            .fillMaxHeight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Determine the settings details screen to show based on the selected menu item
        val settingsDetailsScreenId = selectedMenuListItem?.detail
        // A null detail, either from no selection or from an item without a detail, lands in the
        // else branch and shows the menu.
        when (settingsDetailsScreenId) {
            // Every detail screen gets its own back handler that clears the selection; the menu
            // branch handles back by closing. Only one BackHandler is composed at a time, so back
            // never both clears and closes.
            WeatherSettingsDetail.WeatherOnboarding,
            WeatherSettingsDetail.Locations,
            WeatherSettingsDetail.Units,
            WeatherSettingsDetail.Alerts,
            WeatherSettingsDetail.Reorder -> {
                // Handle the back button press for the specific settings details screen
                BackHandler(onBack = remember(onMenuSelect) { { onMenuSelect(null) } })
                // Safe only because every branch of this when matches a non-null detail, so both
                // the selected item and its detail are known to be present here.
                val selectedMenuItemDetails = selectedMenuListItem!!.detail!!

                // Display the settings details screen
                SettingsDetails(
                    locationViewModel,
                    settingsViewModel,
                    selectedMenuItemDetails,
                    false,
                    onSkipToForecast,
                    remember(onMenuSelect) {
                        {
                            // Passing null deselects the item, so recomposition takes the else
                            // branch and shows the menu again instead of closing.
                            onMenuSelect(null)
                        }
                    },
                    onSaveLocation
                )
            }

            else -> {
                // Handle the back button press for the settings menu
                BackHandler(onBack = remember(onClose) { { onClose() } })

                // Box containing the settings menu
                Box(
                    modifier = Modifier.padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Display settings menu
                    SettingsMenu(
                        menuListItems,
                        false,
                        isGlasEnabled,
                        remember(onClose, onMenuSelect) {
                            { menuItem -> if (menuItem == null) onClose() else onMenuSelect(menuItem) }
                        }
                    )
                }
            }
        }
    }
}
