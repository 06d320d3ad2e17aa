package com.cylara.news

import android.app.Application
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.start.AppRun
import java.util.concurrent.Executors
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
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        servers.forEach { it.close() }
        io.shutdown()
    }

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Test
    fun providersChangedWithoutPermissionFallsBackToTheDefaultLocation() {
        servers += AppRun.startContent()
        DevSharedPreferenceStorage(app).setOnboardingCompleted()
        AppRun.launch()
        val locations = NbcRoomDatabase.getInstance().locationDao()
        assertTrue(AppRun.waitUntil { onIo { locations.getLocation("TwcLocation 1") } != null })
        // The device location in use and selected, as after the user allowed location.
        onIo {
            val current = locations.getLocation("TwcLocation 1")!!
            locations.deleteByPlaceId(current.placeId)
            locations.insertLocation(current.copy(isCurrentLocation = true))
            locations.selectByPlaceId("TwcLocation 1")
        }

        // No location permission now: the system's providers-changed broadcast.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))

        assertTrue(AppRun.waitUntil { onIo { locations.getSelectedLocation()?.placeId } == "TwcLocation 2" })
    }
}
