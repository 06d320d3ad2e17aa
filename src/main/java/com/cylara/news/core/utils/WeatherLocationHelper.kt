/*
 * Implements LocationHelper from two inputs: the ACCESS_FINE_LOCATION check through
 * PermissionUtils, and whether the GPS or network provider is enabled. shouldShowRationale is that
 * fine-location check, and the others build on it. hasLocationPermission needs it plus one enabled
 * provider, and isLocationServiceEnabled additionally needs isLocationPermissionGranted. The
 * Location getters return fixed values, and requestLocationUpdates restarts updates only when the
 * checks pass.
 */
package com.cylara.news.core.utils

import android.Manifest.permission
import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.DefaultLocation
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.PermissionUtils
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

class WeatherLocationHelper : LocationHelper {
    override fun hasLocationPermission(context: Context): Boolean {
        // Without a LocationManager every provider counts as disabled and the result is false.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false

        var gpsEnabled = false
        var networkEnabled = false

        // Each provider is checked in its own try, so an exception counts as disabled for that
        // provider only.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Timber.e(e, "GPS provider not permitted")
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            Timber.e(e, "Network provider not permitted")
        }

        return shouldShowRationale(context) && (gpsEnabled || networkEnabled)
    }

    /**
     * Fixed row with zero coordinates and the localized your_location label.
     */
    override fun getLastKnownLocation(context: Context): Location {
        return Location(
            "TwcLocation 1", 0, 0.0, 0.0,
            context.getString(R.string.your_location),
            "", "", "",
            false, false, false, false, false, false,
            "saved", 0L
        )
    }

    override fun getCurrentLocation(): Location = Location(
        "Test Location 0", 2, -69.13, 13.61, "Antarctica", "999999", "", "AR",
        true, true, true, false, true, false,
        "saved", 0L
    )

    override fun isLocationServiceEnabled(context: Context): Boolean = isLocationPermissionGranted(context) && hasLocationPermission(context)

    /**
     * Q and newer require background location. Older versions accept fine location.
     */
    override fun isLocationPermissionGranted(context: Context): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        PermissionUtils.hasPermission(context, permission.ACCESS_BACKGROUND_LOCATION)
    } else {
        shouldShowRationale(context)
    }

    override fun shouldShowRationale(context: Context): Boolean = PermissionUtils.hasPermission(
        context,
        permission.ACCESS_FINE_LOCATION
    )

    /**
     * A null defaultLocation yields 0.0 coordinates and empty name and postal code.
     */
    override fun getDefaultLocation(defaultLocation: DefaultLocation?): Location =
        Location(
            "TwcLocation 2", 1,
            defaultLocation?.latitude ?: 0.0,
            defaultLocation?.longitude ?: 0.0,
            defaultLocation?.name.orEmpty(),
            defaultLocation?.postalCode.orEmpty(),
            "", "",
            false, false, false, true, true, false,
            "saved", 0L
        )
    
    override fun requestLocationUpdates(context: Context, locationUpdateUtils: LocationUpdateUtils) {
        if (hasLocationPermission(context) && shouldShowRationale(context)){
            // Stop is called before start, so each successful check restarts the updates.
            locationUpdateUtils.stopLocationUpdates()
            locationUpdateUtils.startLocationUpdates()
        }
    }
}
