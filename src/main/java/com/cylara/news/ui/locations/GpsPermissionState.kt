/*
 * Holds the device's location permission status as Compose state, read once at construction and
 * again on each updatePermissionState call.
 */
package com.cylara.news.ui.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

/**
 * Class to maintain the state of location permissions
 */
class GpsPermissionState(val context: Context) {
    // Initial permission state with no permissions granted
    val hasLocationPermission = mutableStateOf(false)
    val hasBackgroundPermission = mutableStateOf(false)
    
    var permissionCallback: ((Boolean) -> Unit)? = null
    
    init {
        // Initialize with current permission state
        updatePermissionState()
    }
    
    /**
     * The values do not track permission changes by themselves, so call this again after any
     * permission result.
     */
    fun updatePermissionState() {
        // True only when coarse and fine are both granted; coarse alone yields false.
        hasLocationPermission.value = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        
        // Always false below Android Q, because the helper checks the SDK level first.
        hasBackgroundPermission.value = hasBackgroundLocationPermission(context)
    }
}
