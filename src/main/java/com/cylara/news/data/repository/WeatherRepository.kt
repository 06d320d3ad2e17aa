/*
 * Serves weather screen data for the location currently selected in the Room database. A lazily
 * started collector watches the selected location and, for each new one, publishes a per-location
 * flow built by getWeatherScreenFlow. That flow first shows cached or loading data, then fetches
 * the forecast and the news feed in parallel and emits the combined result.
 * currentLocationWeatherFlow always follows the most recently published flow, and refresh
 * republishes either a freshly fetched flow or the existing one. currentWeather is shared across
 * these paths as the last stored result.
 */
package com.cylara.news.data.repository

import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.WeatherWrapper
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherForecast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class WeatherRepository(
    val apiClient: ApiClient,
    nbcRoomDatabase: NbcRoomDatabase,
    val configUtils: ConfigUtils
) {

    /**
     * Holds the last wrapper stored by getWeatherScreenFlow, which can include error results when
     * there was nothing earlier to fall back on; it is cleared whenever the selected location
     * changes.
     */
    var currentWeather: WeatherWrapper? = null
    private var currentKey: String = ""
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private val locationDao = nbcRoomDatabase.locationDao()
    /**
     * Keeps at most the current key's flow, because getWeatherScreenFlow drops the previous key's
     * entry whenever the key changes.
     */
    private val weatherFlows = mutableMapOf<String, MutableSharedFlow<WeatherWrapper>>()
    private val miLocation = MutableSharedFlow<Location>(replay = 1)
    val locationFlow = miLocation

    // Emits a new weather screen flow each time the current location in the database changes.
    private val currentSourceFlow: MutableSharedFlow<Flow<WeatherWrapper>> by lazy {
        MutableSharedFlow<Flow<WeatherWrapper>>(replay = 1).also { sourceFlow ->
            scope.launch {
                // distinctUntilChanged skips re-emissions of an equal location, and collectLatest
                // cancels handling of an older location once a newer one arrives.
                locationDao.selectedFlow().distinctUntilChanged().collectLatest { location ->
                    if (location == null) {
                        // With no selected location, the DAO is asked to select a fallback place,
                        // and nothing is emitted for this round.
                        locationDao.selectByPlaceId("TwcLocation 2")
                        return@collectLatest
                    }
                    // Clearing this first makes the new location's flow start in the loading state
                    // instead of reusing the previous location's weather as its cache.
                    currentWeather = null
                    miLocation.emit(location)
                    sourceFlow.emit(getWeatherScreenFlow(location))
                }
            }
        }
    }

    // Always follows the latest weather screen flow of the current location.
    @OptIn(ExperimentalCoroutinesApi::class)
    val currentLocationWeatherFlow: Flow<WeatherWrapper> by lazy {
        // flatMapLatest stops collecting the previous location's flow once a new one is published.
        currentSourceFlow.flatMapLatest { it }
    }

    /**
     * Runs a separate forecast request on every call and does not touch currentWeather or the
     * screen flows.
     */
    fun getWeatherForecastFlow(location: Location): MutableSharedFlow<ApiResult<WeatherForecast?>> {
        val key = configUtils.toLocationKey(location.latitude, location.longitude)
        // Each call gets its own flow and request; the flow replays its single emission, so a
        // collector that starts after the answer still gets it.
        val forecastFlow = MutableSharedFlow<ApiResult<WeatherForecast?>>(replay = 1)
        scope.launch(Dispatchers.IO) {
            forecastFlow.emit(apiClient.currentApiService.fetchWeatherForecast(key))
        }
        return forecastFlow
    }

    suspend fun refresh(forceRefresh: Boolean) {
        // Reading the lazy property here starts the location collector if it has not run yet.
        val sourceFlow = currentSourceFlow
        if (forceRefresh) {
            locationDao.getSelectedLocation()?.let {
                sourceFlow.emit(getWeatherScreenFlow(it))
                miLocation.emit(it)
            } ?: currentWeather?.let {
                sourceFlow.emit(getWeatherScreenFlow(it.location))
                miLocation.emit(it.location)
            }
        } else {
            // Non-forced refresh re-emits the latest published flow.
            sourceFlow.emit(
                sourceFlow.first()
            )
        }
    }

    private fun getWeatherScreenFlow(location: Location): MutableSharedFlow<WeatherWrapper> {
        val key = configUtils.toLocationKey(location.latitude, location.longitude)
        if (key != currentKey) {
            weatherFlows.remove(currentKey)
            currentKey = key
        }
        // For an unchanged key the same flow is returned, so existing collectors also see the new
        // loading and result emissions.
        val weatherFlow = weatherFlows.getOrPut(key) { MutableSharedFlow<WeatherWrapper>(replay = 1) }
        scope.launch(Dispatchers.IO) {
            // Show the cached weather while loading, or a loading state if it is missing or failed.
            val cached = currentWeather
            cached?.isLoaded = true
            if (cached != null
                && cached.weatherForecast !is ApiResult.Error
                && cached.newsFeed !is ApiResult.Error
            ) {
                weatherFlow.emit(cached)
            } else {
                // The flow replays its latest emission, so a screen that starts collecting
                // later still sees this state.
                weatherFlow.emit(WeatherWrapper(location, ApiResult.Loading, ApiResult.Loading))
            }
            // Both requests run concurrently as children of this launch, and the results are used
            // only after both have finished.
            val resultForecast: Deferred<ApiResult<WeatherForecast?>> = async {
                apiClient.currentApiService
                    .fetchWeatherForecast(key)
            }
            val resultNewsFeed: Deferred<ApiResult<NewsFeed?>> = async {
                val url: String =
                    configUtils.getRemoteConfig().configurations?.endpoints
                        ?.weather ?: ""
                apiClient.currentApiService.fetchNewsFeedByUrl(url)
            }
            val weatherForecast = resultForecast.await()
            val newsFeed = resultNewsFeed.await()

            // On failure keep showing the previous weather if there is one.
            val latest = currentWeather
            // Example: the forecast succeeds, the feed fails, and an earlier wrapper exists, so
            // that wrapper is re-emitted with isLoaded false and currentWeather stays as it was.
            // Without an earlier wrapper, the error result is stored and emitted instead.
            if ((weatherForecast is ApiResult.Error || newsFeed is ApiResult.Error) && latest != null) {
                latest.isLoaded = false
                weatherFlow.emit(latest)
            } else {
                val wrapper = WeatherWrapper(
                    location,
                    weatherForecast,
                    newsFeed
                )
                currentWeather = wrapper
                weatherFlow.emit(wrapper)
            }
        }
        return weatherFlow
    }
}
