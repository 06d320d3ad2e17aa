package com.cylara.news

import android.app.Application
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.start.AppRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Location turned off while the weather follows the device: the selection falls back to the default place. */
@RunWith(RobolectricTestRunner::class)
class GpsLocationReceiverTest {
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // The app's pending work settles before the servers it calls are closed.
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun providersChangedWithoutPermissionFallsBackToTheDefaultLocation() {
        servers += AppRun.startReturning()
        AppRun.launch()
        val locations = NbcRoomDatabase.getInstance().locationDao()
        // Waits until the app has stored the first location.
        assertTrue(AppRun.waitUntil { AppRun.onIo { locations.getLocation("TwcLocation 1") } != null })
        // The device location in use and selected, as after the user allowed location.
        AppRun.onIo {
            val current = locations.getLocation("TwcLocation 1")!!
            locations.deleteByPlaceId(current.placeId)
            locations.insertLocation(current.copy(isCurrentLocation = true))
            // Selected as the device location in use, which the broadcast below should give up.
            locations.selectByPlaceId("TwcLocation 1")
        }

        // No location permission now: the system's providers-changed broadcast.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))

        // The selection moves from "TwcLocation 1" to "TwcLocation 2".
        assertTrue(AppRun.waitUntil { AppRun.onIo { locations.getSelectedLocation()?.placeId } == "TwcLocation 2" })
    }
}
