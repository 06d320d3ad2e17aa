package com.cylara.news.widget

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.WeatherWidgetForecast
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

/**
 * Fetches the widget forecast of the selected location, keeps it in the forecast cache under the
 * location's key (where the forecast list reads it) and redraws the weather widgets. A failed
 * fetch redraws from what is cached and asks to run again.
 */
@HiltWorker
class WeatherAppWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiClient: ApiClient,
    private val configUtils: ConfigUtils,
    private val weatherForecastCache: InMemoryCache<String, WeatherWidgetForecast>,
    private val preferenceStorage: PreferenceStorage
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val fahrenheit = preferenceStorage.isFahrenheit
        // CoroutineWorker runs doWork off the main thread, so the database is read here directly.
        val location = NbcRoomDatabase.getInstance().locationDao().getSelectedLocation()
        if (location == null) {
            // With no selected location, every widget is cleared to empty texts.
            WeatherAppWidgetProvider.render(applicationContext, null, null, fahrenheit)
            return Result.success()
        }
        val url = configUtils.getWeatherForecastUrl(location.latitude, location.longitude)
        if (url.isEmpty()) {
            Timber.d("Weather widget: no forecast endpoint in the config")
            WeatherAppWidgetProvider.render(applicationContext, location, null, fahrenheit)
            // failure, not retry: another run would find the same config, so the work stops until
            // updateWidgets is called again.
            return Result.failure()
        }
        val forecast = apiClient.currentApiService.fetchWeatherWidget(url).getDataOrNull()
        // Only a successful fetch overwrites the cache, so a failed one keeps the last good
        // forecast on screen.
        forecast?.let { weatherForecastCache.put(url, it) }
        WeatherAppWidgetProvider.render(applicationContext, location, forecast ?: weatherForecastCache[url], fahrenheit)
        // retry runs the work again under WorkManager's backoff, still bound to the network
        // constraint.
        return if (forecast != null) Result.success() else Result.retry()
    }
}
