package com.cylara.news.analytics.adobe

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.utils.LocationHelper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * App opens through the analytics manager: a new visit starts 30 minutes after the app last
 * stopped, and visits are counted per calendar month.
 */
@RunWith(RobolectricTestRunner::class)
class AdobeAnalyticsManagerTest {

    /**
     * Tests in this JVM share this process, so the visit count and session date can carry over
     * from an earlier test.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val storage = SharedPreferenceStorage(app)

    @Test
    fun anOpenCountsAsANewVisitOnlyHalfAnHourAfterTheLastStop() {
        // The same helper goes to both the data store and the manager.
        val locationHelper = absent<LocationHelper>()
        val manager = AdobeAnalyticsManager(
            app, storage, ConfigUtils(ConfigDataStore(app, false, locationHelper)), absent<AuthRepository>(), locationHelper
        )

        // No visit yet this month (the process lifecycle, shared by the tests of this JVM, may have
        // counted one when this test's app started).
        storage.setSessionDate("")
        // Thirty-one minutes is just past the half-hour gap, so this open starts a visit.
        stoppedMinutesAgo(31)
        manager.trackAppOpen()
        assertEquals(1, storage.visitCount)

        stoppedMinutesAgo(31)
        manager.trackAppOpen()
        assertEquals(2, storage.visitCount)

        // Five minutes is inside the half hour, so the count stays at 2.
        stoppedMinutesAgo(5)
        manager.trackAppOpen()
        assertEquals(2, storage.visitCount)
    }

    /**
     * The stop time is written straight into storage, counted back from the wall clock, so the
     * test never waits.
     */
    private fun stoppedMinutesAgo(minutes: Long) =
        storage.setAppStopTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes))

    /** A collaborator this path doesn't use: signed out, no location, nothing else. */
    private inline fun <reified T> absent(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            // A proxy may not return null for a primitive return type (the call throws), so
            // booleans answer false.
            Boolean::class.javaPrimitiveType -> false
            // Flow getters get a flow holding false, which reads as signed out.
            kotlinx.coroutines.flow.StateFlow::class.java -> MutableStateFlow(false)
            else -> null
        }
    } as T
}
