/*
 * Checks ConfigFetchHandler end to end against a local content server. The handler fetches through
 * a ConfigRepository, saves into the given IConfigDataStore and reports to its listeners. Each
 * test builds a handler with fetchHandler, adds an Answers listener and then only waits, polling
 * the main looper until the listener has been called. The success test reads the result back three
 * ways: through ConfigUtils over the same store, through the handler's stateFlow, and through the
 * location row the store seeds in Room. The failure test points the handler at a closed port and
 * expects a single failure report.
 */
package com.cylara.news.config

import android.content.Context
import com.cylara.news.ContentStandIn
import com.cylara.news.ContentStandIn.MemoryConfigDataStore
import com.cylara.news.ContentStandIn.waitOnMainLooper
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.DefaultLocation
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.stubs.content.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigFetchHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 takes any free port. JUnit makes a new instance, and so a new server, for each test.
     */
    private val server = ContentServer.start(0, ContentServer.defaultData())

    @After
    fun stopServer() = server.close()

    /**
     * The database outlives the test, so the row the config seeds goes again.
     */
    @After
    fun dropTheDefaultRow() = runBlocking(Dispatchers.IO) {
        // Room work runs on the IO dispatcher, off the main thread. The place id matches the one
        // DefaultOnlyLocationHelper gives.
        NbcRoomDatabase.initialize(context).locationDao().deleteByPlaceId("TwcLocation 2")
    }

    private class Answers : ConfigChangeListener {
        /**
         * Holds one entry per call, in order, so the tests can also detect a second call.
         */
        val calls = mutableListOf<Pair<Boolean, Config?>>()

        override fun onConfigChanged(success: Boolean, config: Config?) {
            calls += success to config
        }
    }

    /**
     * Gives the default location of the config, as the table's seed; no device location.
     */
    private object DefaultOnlyLocationHelper : LocationHelper {
        override fun isLocationServiceEnabled(context: Context) = false
        override fun isLocationPermissionGranted(context: Context) = false
        override fun hasLocationPermission(context: Context) = false
        override fun shouldShowRationale(context: Context) = false
        override fun getLastKnownLocation(context: Context): Location? = null
        override fun getCurrentLocation(): Location? = null
        override fun requestLocationUpdates(context: Context, locationUpdateUtils: LocationUpdateUtils) {}
        /**
         * The fixed place id lets dropTheDefaultRow find this row. A null default location gives
         * 0.0 coordinates and an empty name and postal code.
         */
        override fun getDefaultLocation(defaultLocation: DefaultLocation?) = Location(
            "TwcLocation 2", 1, defaultLocation?.latitude ?: 0.0, defaultLocation?.longitude ?: 0.0,
            defaultLocation?.name.orEmpty(), defaultLocation?.postalCode.orEmpty(), "US", "",
            false, false, false, true, false, true, "default", 0L,
        )
    }

    /**
     * Each handler gets a new repository, API client and preference storage, all on the one
     * context.
     */
    private fun fetchHandler(baseUrl: String, dataStore: IConfigDataStore) = ConfigFetchHandler(
        ConfigRepository(ContentStandIn.apiClient(context, baseUrl)), dataStore,
        SharedPreferenceStorage(context)
    )

    @Test
    fun theFetchedConfigIsStoredAndReadBackThroughConfigUtils() {
        val dataStore = ConfigDataStore(context, false, DefaultOnlyLocationHelper)
        val configUtils = ConfigUtils(dataStore)
        val answers = Answers()
        val handler = fetchHandler(server.baseUrl(), dataStore)

        handler.addListener(answers)

        waitOnMainLooper("the listener") { answers.calls.isNotEmpty() }
        // single() also fails if the listener was called more than once.
        assertEquals(true, answers.calls.single().first)
        // "{{base}}" of the stand-in's config is its own address; the store may still hold an
        // earlier test's config until this one is read back.
        val forecastUrl = "${server.baseUrl()}weather/forecast?lat=38.9&lon=-77"
        // The expected URL carries the -77.0 passed in as -77. The wait retries until the store
        // yields this test's config.
        waitOnMainLooper("the stored config") { configUtils.getWeatherForecastUrl(38.9, -77.0) == forecastUrl }
        assertEquals(listOf("News", "Video", "Watch", "Weather", "Account"),
            configUtils.tabBarItems().map { it.title })
        // The watch tab's data is fetched along with the config.
        assertEquals("Watch", (handler.stateFlow.value as ApiResult.Success).data?.data?.meta?.name)
        // The config's default location is the stored default row (Room reads off the main thread).
        val defaultRow = runBlocking(Dispatchers.IO) {
            NbcRoomDatabase.getInstance().locationDao().getLocation("TwcLocation 2")
        }
        // Name and latitude are compared as one pair, so a failure shows both.
        assertEquals("Washington" to 38.9072, defaultRow?.name to defaultRow?.latitude)
    }

    @Test
    fun listenersHearOfTheFailureWhenEveryRetryFails() {
        // The server is started and closed at once to get an address where nothing listens, so
        // every request fails to connect.
        val stopped = ContentServer.start(0, ContentServer.defaultData())
        val baseUrl = stopped.baseUrl()
        stopped.close()
        val answers = Answers()

        // An in-memory store, so nothing reaches the shared one.
        fetchHandler(baseUrl, MemoryConfigDataStore()).addListener(answers)

        waitOnMainLooper("the listener") { answers.calls.isNotEmpty() }
        // Exactly one call, with false and no config: listeners hear once after the retries, not
        // on each failed try.
        assertEquals(listOf(false to null), answers.calls)
    }
}
