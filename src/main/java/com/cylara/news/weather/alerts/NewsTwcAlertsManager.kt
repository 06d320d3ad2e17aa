/*
 * Keeps alert registration in step with the user's alerts setting. refreshAlerts makes sure an FCM
 * token is stored, fetching one first if needed. It then calls syncAlerts, which queues a register
 * or unregister job on WorkManager. The job is unique per tag, carries the tag as input data, and
 * waits for network.
 */
package com.cylara.news.weather.alerts

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.cylara.news.PreferenceStorage
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NewsTwcAlertsManager(
    private val preferenceStorage: PreferenceStorage,
    private val workManager: WorkManager
) : TwcAlertsManager {
    init {
        Timber.d("[init] FCM Token - %s", preferenceStorage.fcmToken.toString())
    }

    override fun refreshAlerts() {
        // In RSN markets, nothing is synced at all.
        if (MarketUtils.isRsnMarket()) {
            return
        }
        if (preferenceStorage.fcmToken == null) {
            // No token stored yet: request one before syncing alerts.
            Timber.d("FCM Token - null")
            // If the token request fails, nothing is stored or synced until refreshAlerts is
            // called again.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    preferenceStorage.fcmToken = task.result
                    syncAlerts()
                }
            }
        } else {
            syncAlerts()
        }
    }

    /**
     * The choice between register and unregister is made from the setting's value at call time.
     * Register and unregister use different unique names, so one does not cancel the other.
     */
    fun syncAlerts() {
        if (!preferenceStorage.isAlertsEnabled) {
            Timber.d("Unregistering all Alerts")
            // The work is enqueued on a new background scope, so the caller returns without
            // waiting.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.IO) {
                    scheduleTwcWork("twc_alerts_work_unregister")
                }
            }
        } else {
            Timber.d("Registering Alerts")
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.IO) {
                    scheduleTwcWork("twc_alerts_work_register")
                }
            }
        }
    }

    private suspend fun scheduleTwcWork(tag: String): UUID {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workData = Data.Builder()
            .putString("twc_alerts_work_tag", tag)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(TwcAlertsWorker::class.java)
            .setConstraints(constraints)
            .setInputData(workData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE cancels any pending or running work under the same tag, so repeated syncs keep
        // only the newest request.
        workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest)
        return workRequest.id
    }
}
