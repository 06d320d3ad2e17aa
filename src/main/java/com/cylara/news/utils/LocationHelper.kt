/*
 * Contract for checking location services and permission, reading the last known, current or
 * configured default location, and starting updates through a LocationUpdateUtils. The empty
 * companion object gives a place for extension members.
 */
package com.cylara.news.utils

import android.content.Context
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.DefaultLocation

interface LocationHelper {
    fun isLocationServiceEnabled(context: Context): Boolean
    fun isLocationPermissionGranted(context: Context): Boolean
    fun hasLocationPermission(context: Context): Boolean
    fun shouldShowRationale(context: Context): Boolean
    fun getLastKnownLocation(context: Context): Location?
    fun getCurrentLocation(): Location?
    fun getDefaultLocation(defaultLocation: DefaultLocation?): Location?
    fun requestLocationUpdates(context: Context, locationUpdateUtils: LocationUpdateUtils)

    companion object
}
