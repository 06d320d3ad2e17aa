package com.cylara.news.weather.alerts

import android.app.Application
import android.content.Intent
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.alerts.LocationUpdatesBroadcastReceiver
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.service.WeatherFirebaseMessagingService
import com.cylara.news.start.AppRun
import com.cylara.news.start.WorkRun
import com.google.android.gms.location.LocationResult
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Weather-alert subscriptions: a background location update moves the current location, and the
 * subscription worker (run by WorkManager with the app's worker factory) registers the locations
 * with alerts on at the content service.
 */
@RunWith(RobolectricTestRunner::class)
class TwcAlertsTest {
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun locationUpdateRegistersTheAlertSubscription() {
        val content = AppRun.startReturning().also { servers += it }
        AppRun.launch()
        val locations = NbcRoomDatabase.getInstance().locationDao()
        // The returning user's current location must be stored before its alert flag can be
        // changed.
        assertTrue(AppRun.waitUntil { AppRun.onIo { locations.getLocation("TwcLocation 1") } != null })
        // Lightning alerts on for the current location, as the alert settings store them.
        AppRun.onIo {
            val current = locations.getLocation("TwcLocation 1")!!
            // The row is replaced by delete and insert, with lightning alerts on in the copy.
            locations.deleteByPlaceId(current.placeId)
            locations.insertLocation(current.copy(isLightningAlertOn = true))
        }
        // The token as the app stores it on receiving one.
        Robolectric.buildService(WeatherFirebaseMessagingService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-7"))

        val fix = Location("fused").apply { latitude = 40.7128; longitude = -74.006 }
        // A fused-location update delivered as a broadcast to the receiver, with the fix in a
        // LocationResult.
        app.sendBroadcast(
            Intent(LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES).setClass(app, LocationUpdatesBroadcastReceiver::class.java)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix)))
        )

        // The manager enqueued the worker under its tag, with the tag as its input.
        val tag = TwcAlertsWorker.TAG_REGISTER
        // Runs the work enqueued under the tag; it must report success for the subscription to be
        // read.
        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(tag, workDataOf(TwcAlertsWorker.WORK_TAG_KEY to tag)))

        // The subscription is keyed by the device id the app stores.
        val deviceId = DevSharedPreferenceStorage(app).uniqueDeviceId()!!
        val subscription = content.subscription(deviceId)
        assertEquals("tok-7", subscription.get("address").asString)
        // Exactly one push setting must have type 3; single fails on none or on two.
        val lightning = subscription.getAsJsonArray("pushSettings").map { it.asJsonObject }.single { it.get("type").asInt == 3 }
        // The current location, moved to the update's fix, under the alias the push service reads back.
        val current = lightning.getAsJsonArray("locs").map { it.asJsonObject }.single { it.get("id").asString == "TwcLocation 1" }
        // The latitude must match the update's fix, not the earlier stored point, to within 1e-6.
        assertEquals(40.7128, current.get("lat").asDouble, 1e-6)
        assertEquals("TwcLocation 1", current.get("alias").asString)
    }
}
