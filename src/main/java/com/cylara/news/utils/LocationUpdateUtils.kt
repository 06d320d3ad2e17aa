package com.cylara.news.utils

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.dao.LocationDao
import com.cylara.news.viewmodel.LocationRequestFunction
import com.cylara.news.viewmodel.LocationResultCallback

/**
 * Controls location updates, one-off fetches and permission requests.
 */
interface LocationUpdateUtils {
    fun startLocationUpdates()
    fun stopLocationUpdates()
    /**
     * The result callback may be null; the token source lets the caller cancel the fetch.
     */
    fun fetchCurrentLocation(
        locationDao: LocationDao,
        cancellationTokenSource: CancellationTokenSource,
        resultCallback: LocationResultCallback?
    )

    /**
     * The launcher may be null.
     */
    fun requestPermissions(
        context: Context,
        launcher: ActivityResultLauncher<*>?,
        request: LocationRequestFunction
    )

    /**
     * Empty companion leaves room for extension members.
     */
    companion object
}
