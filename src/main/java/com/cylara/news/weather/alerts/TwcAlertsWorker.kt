package com.cylara.news.weather.alerts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.Notifications
import com.cylara.news.weather.twcalerts.models.TwcAlertLocation
import com.cylara.news.weather.twcalerts.models.TwcPushSetting
import com.cylara.news.weather.twcalerts.models.TwcSubscription
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Sends the device's weather-alert subscription, as enqueued by [NewsTwcAlertsManager]: under the
 * register tag, one push setting per alert kind the config offers, each listing the saved
 * locations that have that alert turned on; under the unregister tag (alerts turned off), the same
 * subscription with no settings. The subscription is keyed by the config's site code and the
 * device id, and carries the FCM token as the push address.
 */
@HiltWorker
class TwcAlertsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val tag = inputData.getString(WORK_TAG_KEY)
        val notifications = configUtils.getConfig().configurations?.weather?.notifications
        val endpoints = notifications?.endpoints
        val token = preferenceStorage.fcmToken
        val deviceId = preferenceStorage.uniqueDeviceId()
        // These return failure, not retry; a retry would find the same missing values.
        if (notifications == null || endpoints == null || token == null || deviceId == null) {
            Timber.d("TWC alerts: no config, token or device id for %s", tag)
            return Result.failure()
        }
        val siteCode = notifications.androidSiteCode?.toString().orEmpty()

        // Any tag other than the register tag, including a missing one, sends an empty
        // subscription to the unregister endpoint.
        val settings = if (tag == TAG_REGISTER) pushSettings(notifications) else ArrayList()
        // Nothing left to alert for is the same as alerts turned off.
        val endpoint = if (tag == TAG_REGISTER && settings.isNotEmpty()) endpoints.register else endpoints.unregister
        // A missing endpoint is final, so there is no retry.
        if (endpoint.isNullOrEmpty()) {
            return Result.failure()
        }
        // The endpoints are format strings like the subscription one: site code, device id, 3.
        val url = String.format(endpoint, notifications.androidSiteCode, deviceId, 3)
        val subscription = TwcSubscription(siteCode, token, deviceId, settings)
        Timber.d("TWC alerts: %s %s", tag, subscription)

        val request = Request.Builder()
            .url(url)
            .post(subscription.toJson().toString().toRequestBody(JSON))
            .build()
        return try {
            // One blocking call per run. use closes the response body on every branch.
            OkHttpClient().newCall(request).execute().use { response ->
                when {
                    // Other codes, such as 4xx, would fail the same way again, so they are not
                    // retried.
                    response.isSuccessful -> Result.success()
                    // Server trouble is worth another try with the work's backoff.
                    response.code >= 500 -> Result.retry()
                    else -> Result.failure()
                }
            }
        } catch (exception: IOException) {
            Timber.e(exception, "TWC alerts: %s failed", tag)
            // Network errors retry with the work's backoff.
            Result.retry()
        }
    }

    /**
     * One setting per alert kind the config describes, with the locations that have it on; kinds
     * no location wants are left out.
     */
    private fun pushSettings(notifications: Notifications): ArrayList<TwcPushSetting> {
        // Saved locations are taken in the DAO's order. With maximumLocations 3, only the first
        // three count; null means no cap.
        val locations = NbcRoomDatabase.getInstance().locationDao().getSavedLocations()
            .let { saved -> notifications.maximumLocations?.let { saved.take(it) } ?: saved }
        val settings = ArrayList<TwcPushSetting>()

        // A kind is added only when at least one location has it on. Its builder is otherwise
        // dropped unbuilt.
        notifications.nwsAlerts?.let { nws ->
            TwcPushSetting.Builder(nws.type).apply {
                subTypes = nws.subTypes
                this.locations = alertLocations(locations) { it.isNWSAlertOn }
            }.takeIf { it.locations.isNotEmpty() }?.let { settings.add(it.build()) }
        }
        notifications.lightningAlerts?.let { lightning ->
            TwcPushSetting.Builder(LIGHTNING_TYPE).apply {
                maxRange = lightning.maxRange
                subTypes = lightning.subTypes
                this.locations = alertLocations(locations) { it.isLightningAlertOn }
            }.takeIf { it.locations.isNotEmpty() }?.let { settings.add(it.build()) }
        }
        notifications.precipitationAlerts?.let { precipitation ->
            TwcPushSetting.Builder(precipitation.type).apply {
                freq = precipitation.frequency
                maxStartTime = precipitation.maxStartTime
                this.locations = alertLocations(locations) { it.isPrecipitationAlertOn }
            }.takeIf { it.locations.isNotEmpty() }?.let { settings.add(it.build()) }
        }
        return settings
    }

    /**
     * The alias comes back in the push ("locAlias"): the current location keeps its place id,
     * which the messaging service shows as "your current location"; others carry their name.
     */
    private fun alertLocations(locations: List<Location>, wanted: (Location) -> Boolean): ArrayList<TwcAlertLocation> =
        locations.filter(wanted).mapTo(ArrayList()) { location ->
            TwcAlertLocation().apply {
                locationId = location.placeId
                latitude = location.latitude
                longitude = location.longitude
                alias = if (location.isCurrentLocation) location.placeId else location.getDisplayName()
            }
        }

    companion object {
        const val WORK_TAG_KEY = "twc_alerts_work_tag"
        const val TAG_REGISTER = "twc_alerts_work_register"
        const val TAG_UNREGISTER = "twc_alerts_work_unregister"

        /** The lightning setting's type (the push "typ" of lightning alerts). */
        private const val LIGHTNING_TYPE = 3

        /**
         * The charset is sent explicitly with the JSON body.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
