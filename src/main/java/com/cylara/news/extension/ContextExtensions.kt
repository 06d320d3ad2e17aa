package com.cylara.news.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.provider.Settings
import com.veldato.nbcots.nbcwashington.android.R

/**
 * True when the GPS or network provider is on, or when the secure location mode is not off.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // A device without the LOCATION_MODE setting counts as off here, so the provider checks
    // decide.
    val isLocationEnabled = try {
        Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) !=
                Settings.Secure.LOCATION_MODE_OFF
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        false
    }
    // Same as isGpsEnabled || isNetworkEnabled || isLocationEnabled.
    return !(!(isGpsEnabled || isNetworkEnabled) && !isLocationEnabled)
}

fun Context.hasPermission(permission: String): Boolean {
   return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * True when the coarse or the fine location permission is granted; unlike hasLocationAccess, the
 * location setting is not checked.
 */
fun Context.isLocationPermissionGranted(): Boolean =
    hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Checks if the app has the necessary permissions and location services are enabled.
 */
fun Context.hasLocationAccess(): Boolean {
    // Either the coarse or the fine permission is enough.
    val hasPermission = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    return hasPermission && isLocationEnabled()
}
/**
 * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
 * without one.
 */
tailrec fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

/**
 * The Activity behind this context, or null; the name used by the Compose screens for
 * [getActivity].
 */
fun Context.findActivity(): Activity? = getActivity()
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * display truth for dark mode UI default to light if configuration cannot be determined
 */
val Context.isDarkMode: Boolean
    get() {
        return resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

/**
 * Same answer as [isDarkMode], as a function.
 */
fun Context.isNightMode(): Boolean = isDarkMode

/**
 *  determine if device is a tablet or phone
 */
fun Context.isTablet() = resources.getBoolean(R.bool.isATablet)

/**
 * True on screens of the large size class or bigger (about 640x480 dp and up), where the news
 * drawer opens and closes without animation.
 */
fun Context.isLargeScreen(): Boolean =
    resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
