/*
 * Composes one weather settings screen chosen by the WeatherSettingsDetail value and wires it to
 * the view models and navigation callbacks. It also drives the location-permission flow for the
 * Locations and Alerts screens. Those branches install a shared handler as the GPS permission
 * callback, which either bumps a request counter that composes RequestLocationPermissions or
 * raises a dialog offering the system settings. Permission state is refreshed on every resume and
 * after each request. For Reorder, it builds the module list from the stored layout, puts current
 * conditions first, and passes each move and the finish signal to SettingsViewModel.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.locations.LocationPage
import com.cylara.news.model.room.Location
import com.cylara.news.ui.locations.RequestLocationPermissions
import com.cylara.news.ui.locations.checkLocationSettings
import com.cylara.news.ui.showConfirmDialog
import com.cylara.news.ui.weather.alerts.WeatherAlertsScreen
import com.cylara.news.utils.logScreenView
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Hosts the weather settings screen selected by [weatherSettingsDetail].
 */
@Composable
fun SettingsDetails(
    locationViewModel: LocationViewModel,
    settingsViewModel: SettingsViewModel,
    weatherSettingsDetail: WeatherSettingsDetail,
    byTabNavigation: Boolean = true,
    onSkipToForecast: () -> Unit,
    onBackClicked: () -> Unit,
    onSaveLocation: (Location) -> Unit,
) {
    val context = LocalContext.current
    // 0 means nothing has been requested yet. Each request increments the counter (1, then 2, and
    // so on), so RequestLocationPermissions receives a changed value every time.
    var permissionRequest by remember { mutableIntStateOf(value = 0) }
    var showSettingsDialog by remember { mutableStateOf(value = false) }

    // Triggers a new permission request, or offers the system settings when permissions are turned off
    val permissionHandler: (Boolean) -> Unit = remember {
        { requestPermission ->
            if (requestPermission) {
                // Incrementing rather than setting a fixed value means a second request still
                // changes the value passed on to RequestLocationPermissions.
                permissionRequest++
            } else {
                // A false argument asks for the settings dialog below instead of a permission
                // request.
                showSettingsDialog = true
            }
        }
    }

    // Dismissing clears the flag. Confirming hands off to checkLocationSettings with an empty
    // settingsAction, and its onFailure callback also clears the flag.
    if (showSettingsDialog) {
        showConfirmDialog(
            title = stringResource(id = R.string.turn_off_location_permissions_title),
            message = stringResource(id = R.string.turn_off_location_permissions_msg),
            positiveButton = stringResource(id = R.string.configuration),
            negativeButton = stringResource(id = R.string.cancel),
            onDismiss = { showSettingsDialog = false },
            onConfirm = {
                checkLocationSettings(
                    context = context,
                    onFailure = { showSettingsDialog = false },
                    settingsAction = {}
                )
            },
        )
    }

    logScreenView("Weather - SettingsDetail")

    // Runs on every resume, so a permission change made outside the app, such as in system
    // settings, is read again when the user comes back.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        locationViewModel.gpsPermissionState.updatePermissionState()
    }

    /* Request permission from user */
    if (permissionRequest != 0) {
        // Composed only once the counter is non-zero, which means at least one request has been
        // made. The trailing lambda refreshes the permission state that the screens below read.
        RequestLocationPermissions(permissionRequest) {
            locationViewModel.gpsPermissionState.updatePermissionState()
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.greyscale001))
        ) {

            // Only the matching branch is composed, so changing the detail removes the previous
            // screen; leaving Reorder this way runs its dispose callback.
            when (weatherSettingsDetail) {
                WeatherSettingsDetail.Reorder -> {

                    // Built in the composable body without remember, so the list is read from
                    // preferences again whenever this branch recomposes.
                    val modules = WeatherModule.fromModuleNames(
                        settingsViewModel.preferenceStorage.getWeatherDefaultLayout()
                    ).toMutableList()
                    // Index 0 puts current conditions first regardless of the stored order; for
                    // example, a stored layout of [A, B] becomes [CURRENT_CONDITIONS, A, B].
                    modules.add(0, WeatherModule.CURRENT_CONDITIONS)
                    // The modules are copied into a SnapshotStateList because ReorderFeedPage
                    // takes that type.
                    val list = SnapshotStateList<WeatherModule>()
                    list.addAll(modules)

                    // Every move is saved through updateLayout. When the page leaves the
                    // composition, onReorderFinished receives whether any move happened.
                    ReorderFeedPage(
                        list = list,
                        onItemMoved = {
                            settingsViewModel.updateLayout(it)
                        },
                        showBack = byTabNavigation,
                        onBackClicked = onBackClicked,
                        onDispose = {
                            settingsViewModel.onReorderFinished(it)
                        }
                    )

                }

                WeatherSettingsDetail.Units -> {
                    TemperatureUnitScreen(
                        showBackButton = byTabNavigation,
                        onBackClicked = onBackClicked
                    )
                }

                WeatherSettingsDetail.WeatherOnboarding -> {
                    WeatherOnboarding(
                        onboardingItems = onboardingItems,
                        onClose = onBackClicked
                    )
                }

                WeatherSettingsDetail.Locations -> {

                    // The assignment runs during composition whenever this branch composes.
                    // Because the handler is remembered, the same lambda instance is installed
                    // each time.
                    locationViewModel.gpsPermissionState.permissionCallback = permissionHandler

                    // Back first tells settingsViewModel that locations may have changed and then
                    // navigates. isTablet is given the byTabNavigation value.
                    LocationPage(
                        locationViewModel,
                        isTablet = byTabNavigation,
                        gpsPermissionState = locationViewModel.gpsPermissionState,
                        onBackClicked = {
                            settingsViewModel.onLocationsChanged()
                            onBackClicked()
                        },
                        onSkipToForecast = onSkipToForecast,
                        onSaveLocation = onSaveLocation
                    )

                }

                WeatherSettingsDetail.Alerts -> {
                    // Alerts installs the same handler as Locations, so its permission requests
                    // share the request counter and the settings dialog.
                    locationViewModel.gpsPermissionState.permissionCallback = permissionHandler

                    WeatherAlertsScreen(
                        showBack = byTabNavigation,
                        gpsPermissionState = locationViewModel.gpsPermissionState,
                        onBackClicked = onBackClicked
                    )
                }
            }
        }
    }

}
