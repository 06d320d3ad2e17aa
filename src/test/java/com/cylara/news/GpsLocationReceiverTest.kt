/*
 * Robolectric tests of how the app reacts to the location permission and the location providers.
 * The first test calls WeatherLocationHelper directly with a LocationUpdateUtils object that only
 * records start and stop calls. The second launches the whole app as a returning user against a
 * local content server. It marks a stored location as the device's current and selected one, sends
 * the system's providers-changed broadcast, and waits for the selection to move. Anything a test
 * starts goes into servers, and tearDown closes it after AppRun.settle.
 */
package com.cylara.news

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.start.AppRun
import com.cylara.news.utils.LocationUpdateUtils
import com.google.android.gms.tasks.CancellationTokenSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Location turned off while the weather follows the device: the selection falls back to the default place.
 * Location allowed and on: the updates that a boot or an app update asks for keep running.
 */
@RunWith(RobolectricTestRunner::class)
class GpsLocationReceiverTest {
    /**
     * Each test appends what it starts and tearDown closes every entry; the first test starts
     * nothing, so the list can stay empty.
     */
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun updatesAskedForWithPermissionAndAProviderOnKeepRunning() {
        // Both conditions for the update path are set before the call: fine location granted and
        // the GPS provider reported as enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Start and stop are recorded in call order, but only the last entry is checked, so a stop
        // followed by a start still passes.
        val calls = mutableListOf<String>()
        val updates = object : LocationUpdateUtils {
            override fun startLocationUpdates() { calls += "start" }
            override fun stopLocationUpdates() { calls += "stop" }
            // The other two members do nothing, so only the start or stop decision is observed.
            override fun fetchCurrentLocation(locationDao: LocationDao, cancellationTokenSource: CancellationTokenSource, resultCallback: ((Location?) -> Unit)?) {}
            override fun requestPermissions(context: Context, launcher: ActivityResultLauncher<*>?, request: () -> Unit) {}
        }

        WeatherLocationHelper().requestLocationUpdates(app, updates)

        // last() throws on an empty list, so if neither method is called the test ends with
        // NoSuchElementException rather than a failed assertion.
        assertEquals("start", calls.last())
    }

    @Test
    fun providersChangedWithoutPermissionFallsBackToTheDefaultLocation() {
        servers += AppRun.startReturning()
        AppRun.launch()
        val locations = NbcRoomDatabase.getInstance().locationDao()
        // Waits until the app's first run has stored the row with place id "TwcLocation 1" before
        // changing it.
        assertTrue(AppRun.waitUntil { AppRun.onIo { locations.getLocation("TwcLocation 1") } != null })
        // The device location in use and selected, as after the user allowed location.
        AppRun.onIo {
            // The row is deleted and inserted again as a copy with isCurrentLocation set, then
            // selected by place id, all inside one AppRun.onIo block.
            val current = locations.getLocation("TwcLocation 1")!!
            locations.deleteByPlaceId(current.placeId)
            locations.insertLocation(current.copy(isCurrentLocation = true))
            locations.selectByPlaceId("TwcLocation 1")
        }

        // No location permission now: the system's providers-changed broadcast.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))

        // This test never grants the permission, so the fallback shows up as the selected row's
        // place id changing to "TwcLocation 2".
        assertTrue(AppRun.waitUntil { AppRun.onIo { locations.getSelectedLocation()?.placeId } == "TwcLocation 2" })
    }
}
