/*
 * Turns location-permission results into updates on a shared Boolean state and on the
 * LocationViewModel. The order of the constructor's arguments sets the mode. Passing (resultState,
 * viewModel) gives mode 1, which expects a Boolean grant, and passing (viewModel, resultState)
 * gives mode 0, which expects an ActivityResult. invoke casts its argument to the type its mode
 * expects, so an argument of the other type throws ClassCastException.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.viewmodel.LocationResultCallback
import com.cylara.news.viewmodel.LocationViewModel

class LocationPermissionCallback private constructor(
    val mode: Int,
    val resultState: MutableState<Boolean>,
    val locationViewModel: LocationViewModel
) : Function1<Any, Unit> {

    constructor(resultState: MutableState<Boolean>, locationViewModel: LocationViewModel) :
        this(1, resultState, locationViewModel)

    constructor(locationViewModel: LocationViewModel, resultState: MutableState<Boolean>) :
        this(0, resultState, locationViewModel)

    override fun invoke(result: Any) {
        when(mode) {
            0 -> {
                // A successful result requests the current location; anything else resets the state
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    val resultCallback = LocationResultCallback(locationViewModel, null)
                    locationViewModel.locationProvider.getCurrentLocation(
                        locationViewModel.locationRequest,
                        CancellationTokenSource().token
                    ).addOnSuccessListener { resultCallback.invoke(it) }
                } else resultState.value = false
            }
            else -> {
                // A false grant leaves resultState as it was and does not notify the view model.
                if (result as Boolean) {
                    resultState.value = true
                    locationViewModel.onLocationPermissionGranted("CLICK")
                }
            }
        }
    }
}
