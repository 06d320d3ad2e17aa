/*
 * Checks when the ongoing weather notification's job gets scheduled and what a run of it posts,
 * against a local content server. start marks onboarding done, sets the ongoing-notification
 * preference, launches the app and then cancels every job, so any job found afterwards came from
 * the boot or update broadcast the test sends. runJob creates the job service and calls onStartJob
 * with reflectively built JobParameters. The posted notification's expanded layout is then
 * inflated to read its location, temperature and high/low texts.
 */
package com.cylara.news.ongoingnotification

import android.app.Application
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.AppUpdateReceiver
import com.cylara.news.BootUpReceiver
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.start.AppRun
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ongoing weather notification: a boot or an app update schedules its job again, and a run of
 * the job posts the selected location's served conditions in the notification's layouts.
 */
@RunWith(RobolectricTestRunner::class)
class OngoingNotificationTest {
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Looked up from the application each time it is read.
     */
    private val jobs get() = app.getSystemService(JobScheduler::class.java)

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    private fun start(ongoingOn: Boolean) {
        servers += AppRun.startContent()
        DevSharedPreferenceStorage(app).apply {
            setOnboardingCompleted()
            isOngoingNotificationEnabled = ongoingOn
        }
        AppRun.launch()
        // Cancelling after launch clears whatever the launch itself scheduled, so later
        // pending-job checks only see what a broadcast scheduled.
        jobs.cancelAll()
    }

    private fun boot() {
        // setClass sends the broadcast straight to the receiver; idling the main looper then runs
        // its onReceive before the scheduler is checked.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootUpReceiver::class.java))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Runs the job as the scheduler does: the service created, then its onStartJob. */
    private fun runJob(): OngoingNotificationJobService {
        val service = Robolectric.buildService(OngoingNotificationJobService::class.java).create().get()
        // JobParameters has no public constructor; the scheduler fills in the job's id.
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
        // Required because the constructor is not public.
        constructor.isAccessible = true
        val params = constructor.newInstance(*constructor.parameterTypes.map {
            when (it) {
                Int::class.java -> 12
                Boolean::class.java -> false
                Long::class.java -> 0L
                else -> null
            }
        }.toTypedArray()) as JobParameters
        service.onStartJob(params)
        return service
    }

    @Test
    fun bootReschedulesTheJobWhichPostsTheServedConditions() {
        start(ongoingOn = true)
        boot()

        // The !! makes an absent job fail here; the job must also name the service class and be
        // periodic.
        val job = jobs.getPendingJob(12)!!
        assertEquals(OngoingNotificationJobService::class.java.name, job.service.className)
        assertTrue(job.isPeriodic)

        runJob()
        val manager = app.getSystemService(NotificationManager::class.java)
        // Posting can happen after onStartJob returns, so the test waits for the notification by
        // its id.
        assertTrue(AppRun.waitUntil { shadowOf(manager).getNotification(OngoingNotificationJobService.NOTIFICATION_ID) != null })
        val notification = shadowOf(manager).getNotification(OngoingNotificationJobService.NOTIFICATION_ID)
        // bigContentView is the expanded layout; applying it into a fresh FrameLayout inflates
        // real views whose texts can be read by id.
        val expanded = notification.bigContentView.apply(app, FrameLayout(app))
        // The config's default location and its served current conditions, in Fahrenheit.
        assertEquals(
            listOf("Washington", "41°", "H 47° / L 32°"),
            listOf(R.id.ongoing_location, R.id.ongoing_temperature, R.id.ongoing_high_low)
                .map { expanded.findViewById<TextView>(it).text.toString() }
        )
    }

    @Test
    fun anAppUpdateReschedulesTheJob() {
        start(ongoingOn = true)

        // Android tells the updated app through its package-replaced receiver.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(app, AppUpdateReceiver::class.java))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The ?. chain turns an absent job into null, which then fails the comparison with the
        // class name.
        assertEquals(OngoingNotificationJobService::class.java.name, jobs.getPendingJob(12)?.service?.className)
    }

    @Test
    fun withTheSettingOffBootSchedulesNothing() {
        start(ongoingOn = false)
        boot()

        // With the preference off, the boot broadcast leaves the scheduler empty; start has
        // already cancelled anything the launch scheduled.
        assertNull(jobs.getPendingJob(12))
    }
}
