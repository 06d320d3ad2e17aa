package com.cylara.news.ui.locations

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.cylara.news.extension.findActivity
import com.cylara.news.ui.showConfirmDialog
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Checks and handles foreground/background location permissions.
 * Displays rationale dialogs and prompts for permission if needed.
 *
 * @param id Key of the LaunchedEffect; the permission check runs again when it changes.
 * @param requestBackground If true, the result is reported as soon as the location permissions are granted,
 * without checking the location settings or the background location permission.
 * @param onPermissionsResult Callback invoked with `true` if permissions granted, `false` otherwise.
 */

@Composable
fun RequestLocationPermissions(
    id: Int,
    requestBackground: Boolean = false,
    onPermissionsResult: (Boolean) -> Unit
) {
    // Hold the context as a plain Context here; onLocationSettingsResolved looks up its Activity
    // later.
    val context = LocalContext.current

    // Can be null when the context has no Activity; a null activity skips the rationale check and
    // falls through to the settings dialog.
    val activity = context.findActivity() // Fetch the activity instance

    // State to control background location rationale dialog visibility
    val isBackgroundLocationRationalDialogShow = remember { mutableStateOf(false) }
    // State to control background location permission dialog visibility
    val isGpsDialogShow = remember { mutableStateOf(false) }
    // State to control visibility of the dialog that opens the settings screen
    val isLocationRationalDialogShow = remember { mutableStateOf(false) }

    // Requests a single location permission
    val coarseLocationPermissionRequestLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            // Show dialog if permission is denied
            isLocationRationalDialogShow.value = !isGranted
            // Notify the result of the location permission
            onPermissionsResult(isGranted)
        }
    )

    // Launcher for handling GPS settings resolution
    val gpsSettingLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = remember(key1 = requestBackground, key2 = context, key3 = onPermissionsResult) {
            { _: ActivityResult ->
                onLocationSettingsResolved(
                    requestBackground,
                    context,
                    onPermissionsResult,
                    isGpsDialogShow,
                    isLocationRationalDialogShow
                )
            }
        }
    )

    // Handles location permission request
    val locationPermissionRequestLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = remember(
            requestBackground,
            context,
            gpsSettingLauncher,
            onPermissionsResult,
            activity
        ) {
            { permissions: Map<String, Boolean> ->
                if (permissions.values.all { it }) {
                    // Permission granted, proceed with next steps
                    if (requestBackground) {
                        // With requestBackground set, success is reported once both location
                        // permissions are granted, skipping the settings check and the background
                        // permission.
                        onPermissionsResult(true)
                    } else {
                        // The location settings are checked next on every Android version.
                        checkLocationSettings(
                            context,
                            { exception ->
                                // Let the user resolve the location settings
                                if (exception is ResolvableApiException) {
                                    // Only a ResolvableApiException can be resolved by the user;
                                    // any other failure reports no result at all.
                                    gpsSettingLauncher.launch(
                                        IntentSenderRequest.Builder(exception.resolution).build()
                                    )
                                }
                            },
                            {
                                // Reached only when the location settings are already satisfied.
                                onLocationSettingsResolved(
                                    requestBackground,
                                    context,
                                    onPermissionsResult,
                                    isGpsDialogShow,
                                    isLocationRationalDialogShow
                                )
                            }
                        )
                    }
                } else if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // Show rationale dialog
                    isBackgroundLocationRationalDialogShow.value = true
                } else {
                    // Permission denied without rationale, offer the settings screen
                    isLocationRationalDialogShow.value = true
                }
            }
        }
    )

    // LaunchedEffect to check and handle permissions when the ComposeObject is launched
    LaunchedEffect(key1 = id, block = {
        // Check for ACCESS_COARSE_LOCATION permission
        val isCoarseLocationGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Check for ACCESS_FINE_LOCATION permission
        val isFineLocationGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // If both permissions are granted, handle further
        if (isCoarseLocationGranted && isFineLocationGranted) {
            // Same branching as the permission launcher's callback, so an already-granted start
            // and a fresh grant follow the same path.
            if (requestBackground) onPermissionsResult(true)
            // Process for every Android version
            else {
                // The location settings are checked on every Android version.
                checkLocationSettings(
                    context,
                    { exception ->
                        // Let the user resolve the location settings
                        if (exception is ResolvableApiException) {
                            // Non-resolvable failures are dropped here, so the caller never
                            // receives a result for them.
                            gpsSettingLauncher.launch(
                                IntentSenderRequest.Builder(exception.resolution).build()
                            )
                        }
                    },
                    {
                        // onLocationSettingsResolved looks up the Activity behind this context.
                        onLocationSettingsResolved(
                            requestBackground,
                            context,
                            onPermissionsResult,
                            isGpsDialogShow,
                            isLocationRationalDialogShow
                        )
                    }
                )
            }
        } else {
            // Request both permissions if either is denied
            locationPermissionRequestLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    })

    // Display rationale dialog for location permissions
    if (isBackgroundLocationRationalDialogShow.value) {
        // The confirm action asks for coarse and fine location again; dismissing reports false.
        showConfirmDialog(
            title = stringResource(id = R.string.location_permission_rationale_title),
            message = stringResource(id = R.string.background_location_permission_rationale),
            positiveButton = stringResource(id = R.string.configuration),
            negativeButton = stringResource(id = R.string.cancel),
            onDismiss = { isBackgroundLocationRationalDialogShow.value = false; onPermissionsResult(false) },
            onConfirm = {
                // Request the location permissions again
                locationPermissionRequestLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                isBackgroundLocationRationalDialogShow.value = false
            }
        )
    }

    // Display dialog for background location
    if (isGpsDialogShow.value) {
        // The confirm action requests ACCESS_BACKGROUND_LOCATION through the single-permission
        // launcher, whose result is passed straight to onPermissionsResult.
        showConfirmDialog(
            title = stringResource(id = R.string.location_permission_rationale_title),
            message = stringResource(
                id = R.string.background_location_permission,
                stringResource(id = R.string.allow_all_the_time)
            ),
            positiveButton = stringResource(id = R.string.configuration),
            negativeButton = stringResource(id = R.string.cancel),
            onDismiss = { isGpsDialogShow.value = false; onPermissionsResult(false) },
            onConfirm = {
                // Launch permission request for background location
                coarseLocationPermissionRequestLauncher.launch(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                isGpsDialogShow.value = false
            }
        )
    }

    // Show a dialog that leads the user to the settings screen
    if (isLocationRationalDialogShow.value) {
        // The confirm action opens the app's settings screen and reports false; dismissing also
        // reports false.
        showConfirmDialog(
            title = stringResource(id = R.string.location_permission_rationale_title),
            message = stringResource(
                id = R.string.background_location_permission,
                stringResource(id = R.string.allow_all_the_time)
            ),
            positiveButton = stringResource(id = R.string.configuration),
            negativeButton = stringResource(id = R.string.cancel),
            onDismiss = { isLocationRationalDialogShow.value = false; onPermissionsResult(false) },
            onConfirm = {
                // Open the app's settings screen
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
                isLocationRationalDialogShow.value = false
                onPermissionsResult(false)
            }
        )
    }
}

/**
 * Handles satisfied location settings: shows the background location dialog when a rationale
 * for the background permission should be shown, otherwise reports the permissions as granted.
 */
fun onLocationSettingsResolved(
    requestBackground: Boolean,
    context: Context,
    onPermissionsResult: (Boolean) -> Unit,
    backgroundDialogState: MutableState<Boolean>,
    settingsDialogState: MutableState<Boolean>
) {
    // When background access is requested or the device is below Android 10, the settings dialog
    // is cleared and success is reported directly.
    if (!requestBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Looks up the Activity behind the context; without one, success is reported directly.
        val activity = context.findActivity()
        if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            // Returns without reporting a result; the dialog's confirm or dismiss handler reports
            // it later.
            backgroundDialogState.value = true
            return
        }
        settingsDialogState.value = false
        onPermissionsResult(true)
        return
    }
    settingsDialogState.value = false
    onPermissionsResult(true)
}

/**
 * Checks whether the device location settings satisfy a high accuracy location request.
 *
 * @param context The context
 * @param onFailure Callback invoked with the failure when the settings are not satisfied
 * @param settingsAction Callback invoked when the settings are satisfied
 */
fun checkLocationSettings(
    context: Context,
    onFailure: (Exception) -> Unit,
    settingsAction: () -> Unit,
) {
    // A high-accuracy request with a 10000 ms (10 s) interval, used only to check the device
    // settings and never to start updates.
    val mLocationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        10000L
    ).build()

    // The settings check is made against this one request only.
    val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
    // Checking settings needs only a Context, not an Activity.
    val client = LocationServices.getSettingsClient(context)
    // The task completes asynchronously, so both callbacks run later and not before this function
    // returns.
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

    // The response is ignored; success only means the current settings satisfy the request.
    task.addOnSuccessListener { settingsAction() }

    // Every failure is passed on unchanged; deciding whether it can be resolved is left to the
    // caller.
    task.addOnFailureListener(onFailure)
}

/**
 * Check if background location permission is granted.
 *
 * @param context The context
 * @return True if background location permission is granted, false otherwise
 */
fun hasBackgroundLocationPermission(context: Context): Boolean {
    // Background location is a separate permission only from Android 10 on, so earlier versions
    // always return false here.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
}
