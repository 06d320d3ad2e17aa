package com.cylara.news

import android.content.Context
import android.content.Intent
import com.cylara.news.core.extension.scheduleOngoingNotificationJob
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs after the app was updated: an update drops the app's location request (its pending intent
 * belongs to the replaced package), so it is asked for again, and the ongoing-notification job is
 * scheduled again under its fixed id, as after a boot.
 */
@AndroidEntryPoint
class AppUpdateReceiver : Hilt_AppUpdateReceiver() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var locationUpdateUtils: LocationUpdateUtils

    @Inject
    lateinit var locationHelper: LocationHelper

    override fun onReceive(context: Context, intent: Intent?) {
        // The Hilt base class injects the fields in onReceive, so this call must come before they
        // are used.
        super.onReceive(context, intent)
        Timber.d("Action: ${intent?.action}")

        // Only this action schedules anything. Other actions and a null intent are only logged.
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action) {
            context.scheduleOngoingNotificationJob(preferenceStorage)
            locationHelper.requestLocationUpdates(context, locationUpdateUtils)
        }
    }
}
