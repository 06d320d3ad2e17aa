package com.cylara.news.viewmodel

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Checks the device location settings before a location request runs. When the settings can be
 * fixed by the user, the system resolution dialog is launched through the caller's launcher and
 * the request is left to the caller's result handler; otherwise the request runs at once.
 */
class LocationSettingsHelper {

    /**
     * The request runs at most once per call, and only from a listener: after a passing check, or
     * after a failure that cannot be resolved. On a resolvable failure it does not run here.
     */
    fun requestCurrentLocation(
        context: Context,
        resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
        request: () -> Any?
    ) {
        // This LocationRequest only describes the settings needed; it never asks for updates, so
        // the zero interval has no effect on delivery.
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 0L).build())
            .build()
        LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
            .addOnSuccessListener { request() }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // The request is not run after the launch; the caller's result handler has to
                    // start it once the dialog returns.
                    resolutionLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                } else {
                    // Settings that cannot be resolved still let the request run; it then reports
                    // no location.
                    request()
                }
            }
    }
}
