/*
 * Holds one shared cache of weather forecasts keyed by string, whose storeFeed stores the given
 * feed with put.
 */
package com.cylara.news.network

import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherWidgetForecast

internal object WeatherForecastCache :
    InMemoryCache<String, WeatherWidgetForecast>() {

    override fun storeFeed(
        key: String,
        newsFeed: NewsFeed
    ) {
        // The cast throws ClassCastException for any feed that is not a WeatherWidgetForecast.
        this.put(key, newsFeed as WeatherWidgetForecast)
    }
}
