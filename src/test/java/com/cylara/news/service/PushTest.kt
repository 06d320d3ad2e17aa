package com.cylara.news.service

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.news.old.weather.twcalerts.ui.TwcNotificationActivity
import com.cylara.news.start.AppRun
import com.urbanairship.UAirship
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pushes as Firebase hands them to the app's messaging service (its intent, handled on the service's
 * own thread): weather alerts become a notification or the alert screen, other pushes go to Airship,
 * a new token is stored.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /** The notifications posted, less the debug build's network log (Chucker). */
    private val notifications
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filterNot { it.channelId.startsWith("chucker") }

    @Before
    fun start() {
        servers += AppRun.startReturning()
        AppRun.launch()
        // Not asserted. Pushes are delivered only after Airship has taken off, or after 5_000 have
        // passed.
        AppRun.waitUntil(5_000) { UAirship.isFlying() }
    }

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    /** Delivers [data] as Firebase does: a RECEIVE intent handled off the main thread. */
    private fun deliver(data: Map<String, String>, appInBackground: Boolean = true) {
        val service = Robolectric.buildService(WeatherFirebaseMessagingService::class.java).create().get()
        // In the background no process of the app is in the service's list of running ones.
        if (appInBackground) shadowOf(service.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m-${System.nanoTime()}")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        var failure: Throwable? = null
        // A failure on the worker thread would otherwise be lost. It is caught there and rethrown
        // on the test thread after join().
        Thread { runCatching { service.handleIntent(intent) }.onFailure { failure = it } }.apply { start(); join() }
        failure?.let { throw it }
        // Runs what the handler posted back to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The activities started since the app's start, by class name. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun severeWeatherAlertBecomesANotificationOpeningTheWeatherTab() {
        // The text combines locAlias, endDate and endTime: "Brooklyn", "Jan 5" and "6 PM" become
        // "…for Brooklyn until Jan 5 6 PM".
        deliver(mapOf("typ" to "7", "locAlias" to "Brooklyn", "locKey" to "NWS_E", "endDate" to "Jan 5",
            "endTime" to "6 PM", "ids" to "nws-1"))

        val notification = notifications.single()
        // The posted channel must also have been created.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
        assertEquals("A weather alert is in effect for Brooklyn until Jan 5 6 PM",
            notification.extras.getCharSequence("android.text").toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("cylaranews://tab/weather", opened.dataString)
        assertEquals("nws-1", opened.getStringExtra("NWS_ALERT_ID"))
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun alertWhileTheAppRunsOpensTheAlertScreen() {
        deliver(mapOf("typ" to "3", "locAlias" to "TwcLocation 1", "dist" to "10 miles"), appInBackground = false)

        // Other activities may have started too; only the alert screen is picked out.
        val started = started().single { it.component?.className == TwcNotificationActivity::class.java.name }
        val screen = Robolectric.buildActivity(TwcNotificationActivity::class.java, started).setup().get()
        assertEquals("Lightning detected within 10 miles of Your current location",
            screen.findViewById<TextView>(R.id.description).text.toString())

        // "See full alert" opens home on the weather tab.
        screen.findViewById<TextView>(R.id.go_to_weather_button).performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals("cylaranews://tab/weather", home.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun otherPushGoesToAirship() {
        deliver(mapOf("com.urbanairship.push.ALERT" to "Breaking: bridge reopens"))

        assertEquals("Breaking: bridge reopens",
            notifications.single().extras.getCharSequence("android.text").toString())
    }

    @Test
    fun malformedAlertShowsNothing() {
        // A start that is no number, then a type that is no number.
        deliver(mapOf("typ" to "8", "locAlias" to "Brooklyn", "locKey" to "PR_T", "startMin" to "soon"))
        deliver(mapOf("typ" to "severe", "locAlias" to "Brooklyn"))

        assertTrue(notifications.isEmpty())
        assertTrue(started().none { it.component?.className == TwcNotificationActivity::class.java.name })
    }

    @Test
    fun newTokenIsStoredAndHandedToAirship() {
        val service = Robolectric.buildService(WeatherFirebaseMessagingService::class.java).create().get()
        // Unlike deliver(), the token is handled on the test thread.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1"))

        assertEquals("tok-1", service.preferenceStorage.fcmToken)
        // The same token is also given to Airship.
        assertEquals("tok-1", UAirship.shared().pushManager.pushToken)
    }
}
