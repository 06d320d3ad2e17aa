/*
 * Requests locations from the fused provider only when fine or coarse location is granted. Without
 * it, starting updates does nothing, a one-off fetch reports null, and requestPermissions launches
 * the permission request instead of running the request. Starting and stopping background updates
 * share one lazily built pending intent, so stopping removes the same request that starting
 * registered.
 */
package com.cylara.news.alerts

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.cylara.news.dao.LocationDao
import com.cylara.news.utils.LocationUpdateUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Location updates over the fused location provider: background updates reach
 * [LocationUpdatesBroadcastReceiver] through a pending intent of its
 * [LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES]; one-off fixes go to the caller's
 * callback.
 */
@SuppressLint("MissingPermission")
class WeatherLocationUpdateUtils(private val context: Context) : LocationUpdateUtils {

    private val client by lazy { LocationServices.getFusedLocationProviderClient(context) }

    private val pendingIntent: PendingIntent by lazy {
        val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
            .setAction(LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES)
        // Request code 0 and the fixed action make every lookup match the same pending intent,
        // which removeLocationUpdates relies on. FLAG_MUTABLE lets the provider add the location
        // result to the intent.
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    override fun startLocationUpdates() {
        if (!hasPermission()) return
        // Uses balanced-power priority with a 15-minute interval (15 × 60 × 1000 = 900000 ms).
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MS).build()
        client.requestLocationUpdates(request, pendingIntent)
    }

    override fun stopLocationUpdates() {
        client.removeLocationUpdates(pendingIntent)
    }

    override fun fetchCurrentLocation(
        locationDao: LocationDao,
        cancellationTokenSource: CancellationTokenSource,
        resultCallback: ((Location?) -> Unit)?
    ) {
        if (!hasPermission()) {
            resultCallback?.invoke(null)
            return
        }
        // A failed lookup reaches the callback as null, just as a missing permission does. A
        // successful one may also pass null when the provider has no fix.
        client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener { resultCallback?.invoke(it) }
            .addOnFailureListener { resultCallback?.invoke(null) }
    }

    override fun requestPermissions(context: Context, launcher: ActivityResultLauncher<*>?, request: () -> Unit) {
        if (hasPermission()) {
            request()
        } else {
            // With a null launcher the permission is neither held nor asked for, and request is
            // not run.
            @Suppress("UNCHECKED_CAST")
            (launcher as? ActivityResultLauncher<Array<String>>)?.launch(LOCATION_PERMISSIONS)
        }
    }

    /**
     * Either permission is enough, so coarse-only access counts as granted.
     */
    private fun hasPermission(): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 15 * 60 * 1000L
        private val LOCATION_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
