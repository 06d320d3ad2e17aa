/*
 * Bundles a location with the results of its forecast and news feed requests.
 */
package com.cylara.news.data

import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherForecast

data class WeatherWrapper(
    val location: Location,
    val weatherForecast: ApiResult<WeatherForecast?>,
    val newsFeed: ApiResult<NewsFeed?>,
) {
    /**
     * Set from the clock at construction and declared in the body, so equals, hashCode and copy
     * leave it out.
     */
    val timestamp = System.currentTimeMillis()
    /**
     * Starts false for every new instance, including copies.
     */
    var isLoaded = false
}
