/*
 * Provides the ongoing-notification pieces: a GPS receiver and a providers-changed intent filter,
 * each built only on first access and then reused. register tears down rather than sets up,
 * cancelling scheduled job 12 and removing notification 328. attach creates the high-importance
 * notification channel, and initialize schedules the job through an extension that reads
 * preference storage.
 */
package com.cylara.news

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.core.extension.scheduleOngoingNotificationJob
import com.cylara.news.weather.OngoingNotification
import com.veldato.nbcots.nbcwashington.android.R

class OngNotificationUtilImpl : OngoingNotification {
    private val gpsReceiverLazy = lazy { GpsLocationReceiver() }
    override val locationReceiver: GpsLocationReceiver by gpsReceiverLazy

    private val intentFilterLazy = lazy { IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION) }
    override val intentFilter: IntentFilter by intentFilterLazy

    override fun register(context: Context) {
        // Cancel the scheduled job.
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
        jobScheduler?.cancel(12)
        // Remove the ongoing-notification from display.
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.cancel(328)
    }

    override fun attach(news: NbcNews) {
        val name = news.getString(R.string.ongoing_notification_channel_name)
        val description = news.getString(R.string.ongoing_notification_channel_name)

        // Creating a channel again with an existing ID does not duplicate it; vibration and lights
        // are off, and the content shows on the lock screen.
        val channel = NotificationChannel("com.cylara.news.ONGOING_NOTIFICATION", name, NotificationManager.IMPORTANCE_HIGH).apply {
            this.description = description
            enableVibration(false)
            enableLights(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        val notificationManager = news.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun initialize(context: Context, preferenceStorage: PreferenceStorage) {
        // Scheduling is left entirely to the extension, and preference storage is passed through
        // to it.
        context.scheduleOngoingNotificationJob(preferenceStorage)
    }

}
