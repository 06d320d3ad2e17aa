/*
 * Mutable holder pairing an optional weather forecast with an optional map gallery feed.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherForecast

data class WeatherForecastModel(
    var forecast : WeatherForecast? = null,
    var mapGallery : NewsFeed? = null
)
