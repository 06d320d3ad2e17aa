package com.cylara.news.utils

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.dao.LocationDao

/**
 * Controls location updates, one-off fetches and permission requests.
 */
interface LocationUpdateUtils {
    fun startLocationUpdates()
    fun stopLocationUpdates()
    /**
     * The result callback may be null; the token source lets the caller cancel the fetch. The
     * callback is a function (compiled, it is a class such as viewmodel.LocationResultCallback).
     */
    fun fetchCurrentLocation(
        locationDao: LocationDao,
        cancellationTokenSource: CancellationTokenSource,
        resultCallback: ((Location?) -> Unit)?
    )

    /**
     * The launcher may be null. The request is a function that asks for the current location
     * once (compiled, a class such as viewmodel.LocationRequestFunction).
     */
    fun requestPermissions(
        context: Context,
        launcher: ActivityResultLauncher<*>?,
        request: () -> Unit
    )

    /**
     * Empty companion leaves room for extension members.
     */
    companion object
}
