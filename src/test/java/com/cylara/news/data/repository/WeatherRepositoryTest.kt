package com.cylara.news.data.repository

import com.cylara.news.ContentStandIn
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.getDataOrNull
import com.cylara.stubs.content.ContentServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = ContentServer.start(0, ContentServer.defaultData())

    @After
    fun stopServer() = server.close()

    @Test
    fun theForecastIsTheOneForTheLocationsLatitudeAndLongitude() = runBlocking {
        val apiClient = ContentStandIn.apiClient(context, server.baseUrl())
        val repository = WeatherRepository(apiClient, NbcRoomDatabase.initialize(context),
            ContentStandIn.configUtils(apiClient))
        // Only the coordinates 39.3, -76.6 matter to the check.
        val place = Location(
            "place", 0, 39.3, -76.6, "", "", "US", "", false, false, false, false, false, true,
            "recent", 0L,
        )

        // Takes the flow's first result. A failed result gives null, and the pair below then
        // fails.
        val city = repository.getWeatherForecastFlow(place).first().getDataOrNull()?.cityInfo

        assertEquals("Baltimore" to "MD", city?.city to city?.state)
    }
}
