package com.cylara.news.alerts

import android.content.Context
import android.content.Intent
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.api.ApiClient
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.google.android.gms.location.LocationResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Receives the background location updates requested with the pending intent of
 * [ACTION_PROCESS_UPDATES]: the current-location row ("TwcLocation 1") takes the newest fix and
 * the place the forecast names for it, and the alert subscriptions are sent again so they follow
 * the device.
 */
@AndroidEntryPoint
class LocationUpdatesBroadcastReceiver : Hilt_LocationUpdatesBroadcastReceiver() {

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var apiClient: ApiClient

    @Inject
    lateinit var twcAlertsManager: TwcAlertsManager

    override fun onReceive(context: Context, intent: Intent?) {
        // The generated Hilt base injects the fields in its onReceive, so this call has to come
        // before any of them is used.
        super.onReceive(context, intent)
        // A null intent or another action ends here, before any work is started.
        if (intent == null || intent.action != ACTION_PROCESS_UPDATES) {
            return
        }
        // No location result, or one without a fix, returns before goAsync, so the broadcast ends
        // at once.
        val location = LocationResult.extractResult(intent)?.lastLocation ?: return
        Timber.d("Location update %s, %s", location.latitude, location.longitude)

        // The forecast call and the database write run off the main thread; the broadcast stays
        // alive until they are done.
        val pendingResult = goAsync()
        // A new scope per broadcast; the pending result, not this scope, keeps the broadcast open.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val updated = NbcRoomDatabase.getInstance().locationDao()
                    .updateCurrentLocationFromBackground(location, configUtils, apiClient, forced = false)
                // A null result leaves the alert subscriptions as they are.
                if (updated != null) {
                    twcAlertsManager.refreshAlerts()
                }
            } finally {
                // finish runs even when the update throws, so the broadcast is always released.
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val ACTION_PROCESS_UPDATES =
            "com.cylara.news.weather.backgroundlocationupdates.action.PROCESS_UPDATES"
    }
}
