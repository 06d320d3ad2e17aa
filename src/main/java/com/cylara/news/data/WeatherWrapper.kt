package com.cylara.news.data

import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult

data class WeatherWrapper(
    val location: Location,
    val weatherForecast: ApiResult,
    val newsFeed: ApiResult,
) {
    /**
     * Set once at construction, so equal wrappers can carry different timestamps; neither field
     * takes part in equals.
     */
    val timestamp = System.currentTimeMillis()
    var isLoaded = false
}
