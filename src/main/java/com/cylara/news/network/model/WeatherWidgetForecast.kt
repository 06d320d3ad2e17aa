/*
 * A forecast with an alerts count that defaults to zero when absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class WeatherWidgetForecast(
    @SerializedName("alerts") val alerts: Int = 0
) : WeatherForecast()
