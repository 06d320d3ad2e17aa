/*
 * Checks ConfigUtils over a store that keeps the config as JSON, so every read goes through Gson
 * the way a stored config would. ConfigUtils runs on an Unconfined scope, which lets its collector
 * take each new config on the saving thread. The asserts right after saveConfig rely on that and
 * do not wait.
 */
package com.cylara.news.config

import com.google.gson.Gson
import com.cylara.news.network.model.config.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigUtilsTest {

    /**
     * Keeps the config as the stored JSON, so what ConfigUtils reads has been through Gson.
     */
    private class JsonConfigDataStore : IConfigDataStore {
        /**
         * Null until the first save, so the first config ConfigUtils sees is null.
         */
        private val stored = MutableStateFlow<String?>(null)
        override val config: Flow<Config?> =
            stored.map { json -> json?.let { Gson().fromJson(it, Config::class.java) } }

        override suspend fun saveConfig(config: Config?) {
            // Each save replaces the stored JSON, and the map turns it back into a new Config.
            stored.value = Gson().toJson(config)
        }
    }

    /**
     * Two tabs, a weather endpoint with two %@ slots, and the roadblock flags. Only
     * dismissibleRoadblock changes with the argument.
     */
    private fun config(dismissible: Boolean): Config = Gson().fromJson(
        """
        {
          "configurations": {
            "navigation": {
              "tabBar": [
                {"title": "News", "uri": "app://tab/news", "endpoint": "https://feeds.test/news"},
                {"title": "Watch", "uri": "app://tab/watch", "endpoint": "https://feeds.test/watch"}
              ]
            },
            "weather": {"dataEndpoint": "https://weather.test/forecast/%@/%@?units=e"}
          },
          "featureFlags": {
            "roadblock": {"android": true},
            "dismissibleRoadblock": {"android": $dismissible}
          }
        }
        """.trimIndent(),
        Config::class.java
    )

    @Test
    fun readsTheStoredConfigAndFollowsEachSave() = runBlocking {
        val store = JsonConfigDataStore()
        val configUtils = ConfigUtils(store, CoroutineScope(Dispatchers.Unconfined))
        assertFalse(configUtils.isConfigAvailable())
        assertFalse(configUtils.isTabBarEnabled())
        // With no config, the forecast URL is empty.
        assertEquals("", configUtils.getWeatherForecastUrl(40.7128, -74.006))

        store.saveConfig(config(dismissible = true))
        assertTrue(configUtils.isConfigAvailable())
        assertEquals(listOf("News", "Watch"), configUtils.tabBarItems().map { it.title })
        // The slots take latitude, then longitude, in order: 40.7128 and -74.006.
        assertEquals(
            "https://weather.test/forecast/40.7128/-74.006?units=e",
            configUtils.getWeatherForecastUrl(40.7128, -74.006)
        )
        // toLocationKey gives the forecast URL for the same point. 0.0001 stays written out, not
        // in exponent form.
        assertEquals(configUtils.getWeatherForecastUrl(0.0001, 2.5), configUtils.toLocationKey(0.0001, 2.5))
        assertEquals("https://weather.test/forecast/0.0001/2.5?units=e", configUtils.toLocationKey(0.0001, 2.5))
        assertTrue(configUtils.isRoadblockDismissed())

        store.saveConfig(config(dismissible = false))
        // Saving again is seen at once: the dismissible flag is now false.
        assertFalse(configUtils.isRoadblockDismissed())
        // The second tab's endpoint is also reachable through the configurations state.
        assertEquals("https://feeds.test/watch", configUtils.configurations.value?.navigation?.tabBar?.get(1)?.endpoint)
    }
}
