/*
 * Builds the daily forecast rows of the medium weather widget's list. onGetViewFactory hands a new
 * factory the cache, the config and the preferences. The factory's onDataSetChanged reads the
 * selected location from the database and keeps the dailyForecast of the cache entry under that
 * location's key, which configUtils.toLocationKey derives from its latitude and longitude.
 * getCount and getViewAt only read that kept list, so the rows change only after another
 * onDataSetChanged.
 */
package com.cylara.news.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Observation
import com.cylara.news.network.model.WeatherWidgetForecast
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves the daily forecast rows of the medium weather widget from the forecast
 * [WeatherAppWidgetWorker] keeps in the forecast cache, under the selected location's key.
 */
@AndroidEntryPoint
class WeatherWidgetRemoteViewsService : Hilt_WeatherWidgetRemoteViewsService() {

    /**
     * Passed to every factory, which only reads from it and never puts into it.
     */
    @Inject
    lateinit var weatherForecastCache: InMemoryCache<String, WeatherWidgetForecast>

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * The intent, with its widget id, is not read, so the factory of every medium widget shows the
     * same selected location's days.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        ForecastViewsFactory(applicationContext, weatherForecastCache, configUtils, preferenceStorage)

    private class ForecastViewsFactory(
        private val context: Context,
        private val weatherForecastCache: InMemoryCache<String, WeatherWidgetForecast>,
        private val configUtils: ConfigUtils,
        private val preferenceStorage: PreferenceStorage
    ) : RemoteViewsFactory {

        // Empty until the first onDataSetChanged, so getCount reports 0 before it.
        private var days: List<Observation> = emptyList()

        override fun onCreate() {
        }

        /**
         * Runs on a binder thread, where the database may be read.
         */
        override fun onDataSetChanged() {
            // With no selected location this is null and the list below ends up empty.
            val location = NbcRoomDatabase.getInstance().locationDao().getSelectedLocation()
            // Any missing link gives an empty list: no location, no cache entry under the key, or
            // an entry whose dailyForecast is null.
            days = location
                ?.let { weatherForecastCache[configUtils.toLocationKey(it.latitude, it.longitude)] }
                ?.dailyForecast
                .orEmpty()
        }

        override fun onDestroy() {
            // Dropping the list makes a call after onDestroy see no rows.
            days = emptyList()
        }

        override fun getCount(): Int = days.size

        override fun getViewAt(position: Int): RemoteViews {
            // position comes from the range getCount reported for the current list.
            val day = days[position]
            // The unit is read for each row, so a switch shows as soon as the rows are drawn
            // again; with fahrenheit true and hiTempF null the high is an empty string.
            val (high, low) = WeatherAppWidgetProvider.highLow(day, preferenceStorage.isFahrenheit)
            return RemoteViews(context.packageName, R.layout.layout_app_widget_weather_forecast_item).apply {
                setTextViewText(R.id.widget_forecast_day, day.dayOfWk.orEmpty())
                setTextViewText(R.id.widget_forecast_condition, day.sky.orEmpty())
                setTextViewText(
                    R.id.widget_forecast_high_low,
                    context.getString(R.string.ongoing_notification_high_low, high, low)
                )
            }
        }

        override fun getLoadingView(): RemoteViews =
            RemoteViews(context.packageName, R.layout.layout_app_widget_weather_forecast_loading_item)

        // Every row, the loading view aside, uses the one item layout.
        override fun getViewTypeCount(): Int = 1

        // Ids are plain positions, and hasStableIds below is false.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false
    }
}
