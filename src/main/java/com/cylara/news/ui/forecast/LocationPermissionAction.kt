/*
 * Wraps two click actions in one callable object. Each public constructor fixes the mode and fills
 * the shared untyped slots, and invoke casts those slots back according to the mode. Mode 0
 * refreshes the map view model's radar. Only when the flag is set and fine location is granted
 * does it also start a location request, wired through LocationRequestFunction to the location
 * view model and a loading setter, and then clear the flag. Mode 1 clears loading and then either
 * runs its first block or stores the location and runs its second.
 */
package com.cylara.news.ui.forecast

import android.Manifest
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.cylara.identity.ui.kitchen.items.input.StateSetterLambda
import com.cylara.news.extension.hasPermission
import com.cylara.news.model.room.Location
import com.cylara.news.viewmodel.LocationRequestFunction
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel

/**
 * Mode 0 refreshes the radar and, when the permission flag is set, requests the device location.
 * Mode 1 runs the first action when the flag is set, otherwise stores the location and runs the second action.
 */
class LocationPermissionAction private constructor(
    val mode: Int,
    val viewModelOrAction: Any?,
    val loading: MutableState<Boolean>,
    val contextOrLocation: Any?,
    val locationViewModel: LocationViewModel,
    val launcherOrCallback: Any?,
    val permissionGranted: MutableState<Boolean>
) : () -> Unit {

    /**
     * Mode 0: the map view model, context and launcher fill the slots that invoke casts back when
     * the mode is 0.
     */
    constructor(
        mapViewModel: MapViewModel,
        loading: MutableState<Boolean>,
        context: Context,
        locationViewModel: LocationViewModel,
        launcher: ManagedActivityResultLauncher<*, *>,
        permissionGranted: MutableState<Boolean>
    ) : this(0, mapViewModel, loading, context, locationViewModel, launcher, permissionGranted)

    /**
     * Mode 1: fetchBlock goes in the first slot, location in the second and onPermissionMissing in
     * the third, matching the casts in the else branch of invoke.
     */
    constructor(
        fetchBlock: () -> Unit,
        locationViewModel: LocationViewModel,
        location: Location,
        onPermissionMissing: () -> Unit,
        loading: MutableState<Boolean>,
        permissionGranted: MutableState<Boolean>
    ) : this(1, fetchBlock, loading, location, locationViewModel, onPermissionMissing, permissionGranted)

    override fun invoke() {
        if (mode == 0) {
            val mapViewModel = viewModelOrAction as MapViewModel
            mapViewModel.radarController.refresh()

            // With the flag clear, the radar refresh is the only step that runs.
            if (permissionGranted.value) {
                loading.value = false
                val context = contextOrLocation as Context
                if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Loading is turned on only after the permission check passes; if the check
                    // fails, loading stays false and the flag stays set.
                    loading.value = true
                    val locViewModel = locationViewModel
                    val callback = StateSetterLambda(loading, 28)
                    val launcher = launcherOrCallback as ManagedActivityResultLauncher<*, *>
                    val requestCallback = LocationRequestFunction(locViewModel, callback)
                    locViewModel.locationRequester.request(context, launcher, requestCallback)
                    // Clearing the flag means later calls only refresh the radar until something
                    // sets the flag again.
                    permissionGranted.value = false
                }
                return
            }
        } else {
            loading.value = false

            // When the flag is set, the location is not stored and the second block does not run.
            if (permissionGranted.value) {
                (viewModelOrAction as () -> Unit).invoke()
                return
            }

            val locModel = locationViewModel
            locModel.setCurrentLocation(contextOrLocation as Location)
            (launcherOrCallback as () -> Unit).invoke()
            return
        }
    }
}
