/*
 * A JobService that refreshes the ongoing weather notification. onStartJob checks the setting on
 * the calling thread, then starts an IO coroutine that reads the selected location from Room,
 * fetches its forecast with fetchCurrentConditions and hands both to postNotification.
 * postNotification builds the collapsed and expanded custom views, and weatherTabIntent supplies
 * the tap action. The coroutine ends the run with jobFinished. The job field is the only state
 * shared between calls: onStartJob sets it and onStopJob cancels it.
 */
package com.cylara.news.ongoingnotification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.job.JobParameters
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.Observation
import com.cylara.news.utils.IntentUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The periodic job (id 12, scheduled by scheduleOngoingNotificationJob) behind the ongoing weather
 * notification: each run reads the selected location's current conditions and posts them as
 * notification 328 on the ongoing channel, or an error notification when there are none. With
 * the setting turned off the notification is removed and the job asks for no further work.
 */
@AndroidEntryPoint
class OngoingNotificationJobService : Hilt_OngoingNotificationJobService() {

    /**
     * Filled in by injection when the service is created, before any onStartJob reads it.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var apiClient: ApiClient

    /**
     * The coroutine of the current run; each start replaces it, so onStopJob cancels only the
     * latest run.
     */
    private var job: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        // Returning false here means no work is pending, so jobFinished is never called for this
        // run.
        if (!preferenceStorage.isOngoingNotificationEnabled) {
            NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
            return false
        }
        // The database read and the network fetch both run off the main thread; this scope is not
        // tied to the service, which is why the job is kept for onStopJob.
        job = CoroutineScope(Dispatchers.IO).launch {
            val location = NbcRoomDatabase.getInstance().locationDao().getSelectedLocation()
            // Without a selected location no fetch is made, and postNotification falls back to the
            // error layout.
            val observation = location?.let { fetchCurrentConditions(it) }
            postNotification(location, observation)
            // Passing false asks for no retry, and the periodic schedule carries on as before.
            jobFinished(params, false)
        }
        // The work goes on in the coroutine, which reports the end with jobFinished.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // This is a no-op if the coroutine has already finished; otherwise it stops at its next
        // suspension, before jobFinished.
        job?.cancel()
        // Stopped before the notification was posted: run again.
        return true
    }

    /**
     * Returns null when the config gives an empty forecast URL or the fetch yields no data.
     * Otherwise it prefers currentObservation and falls back to current.
     */
    private suspend fun fetchCurrentConditions(location: Location): Observation? {
        val url = configUtils.getWeatherForecastUrl(location.latitude, location.longitude)
        if (url.isEmpty()) {
            return null
        }
        val forecast = apiClient.currentApiService.fetchWeatherForecast(url).getDataOrNull()
        return forecast?.currentObservation ?: forecast?.current
    }

    /**
     * Posting needs the notification permission on newer platform versions; lint's check for it is
     * silenced here.
     */
    @SuppressLint("MissingPermission")
    private fun postNotification(location: Location?, observation: Observation?) {
        // The notification is ongoing so it can't be swiped away. It alerts only once, so each
        // run's repost stays silent. The decorated style wraps the custom views in the system
        // header.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.status_notification_icon)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setContentIntent(weatherTabIntent())
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        // If either value is missing, the notification shows only the error layout and has no
        // expanded view.
        if (location == null || observation == null) {
            Timber.d("Ongoing notification: no current conditions")
            builder.setCustomContentView(RemoteViews(packageName, R.layout.custom_error_ongoing_notification))
        } else {
            // The unit follows the preference: with isFahrenheit true it uses tempF, hiTempF and
            // loTempF, otherwise the Celsius fields.
            val fahrenheit = preferenceStorage.isFahrenheit
            val temperature = if (fahrenheit) observation.tempF else observation.tempC
            val high = if (fahrenheit) observation.hiTempF else observation.hiTempC
            val low = if (fahrenheit) observation.loTempF else observation.loTempC

            // Both layouts show location, temperature and condition, and only the expanded one
            // adds high/low; a missing value shows as empty text.
            val collapsed = RemoteViews(packageName, R.layout.custom_ongoing_notification).apply {
                setTextViewText(R.id.ongoing_location, location.getDisplayName())
                setTextViewText(R.id.ongoing_temperature, getString(R.string.ongoing_notification_temperature, temperature.orEmpty()))
                setTextViewText(R.id.ongoing_condition, observation.sky.orEmpty())
            }
            val expanded = RemoteViews(packageName, R.layout.custom_ongoing_expanded_notification).apply {
                setTextViewText(R.id.ongoing_location, location.getDisplayName())
                setTextViewText(R.id.ongoing_temperature, getString(R.string.ongoing_notification_temperature, temperature.orEmpty()))
                setTextViewText(R.id.ongoing_condition, observation.sky.orEmpty())
                setTextViewText(R.id.ongoing_high_low, getString(R.string.ongoing_notification_high_low, high.orEmpty(), low.orEmpty()))
            }
            builder.setCustomContentView(collapsed).setCustomBigContentView(expanded)
        }
        // Reusing one id makes each run replace the previous notification instead of adding
        // another.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * A tap opens the weather tab.
     */
    private fun weatherTabIntent(): PendingIntent {
        // Opens the app's launch intent with a URI of the form <market_scheme>://tab/weather.
        // NEW_TASK is needed when starting from outside an activity.
        val intent = IntentUtils.launchIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            data = Uri.parse("${getString(R.string.market_scheme)}://tab/weather")
        }
        // The request code is the notification id; UPDATE_CURRENT refreshes an existing matching
        // PendingIntent, and IMMUTABLE keeps its intent from being changed by the receiver.
        return PendingIntent.getActivity(
            this,
            NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        /** The id OngNotificationUtilImpl removes when the setting is turned off. */
        const val NOTIFICATION_ID = 328

        /** The channel OngNotificationUtilImpl creates. */
        const val CHANNEL_ID = "com.cylara.news.ONGOING_NOTIFICATION"
    }
}
