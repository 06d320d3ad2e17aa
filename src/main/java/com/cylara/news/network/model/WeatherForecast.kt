/*
 * Gson-decoded weather forecast response, left open so that subclasses such as
 * WeatherWidgetForecast can add fields while inheriting these. The vals have no setters, so only
 * Gson's reflection fills them, and each stays null when its key is absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

open class WeatherForecast {
    @SerializedName("city_info")
    val cityInfo: CityInfo? = null

    @SerializedName("current")
    val current: Observation? = null

    @SerializedName("current_observation")
    val currentObservation: Observation? = null

    @SerializedName("hourly_forecast")
    val hourlyForecast: List<Observation>? = null

    @SerializedName("hourly")
    val hourly: List<Hourly>? = null

    @SerializedName("daily_forecast")
    val dailyForecast: List<Observation>? = null

    @SerializedName("links")
    val weatherLinks: WeatherLinks? = null

    @SerializedName("alertsCount")
    val alertsCount: WeatherAlertsCount? = null

    /** The forecast page's meta data, which its ads target. */
    @SerializedName("meta")
    val meta: Meta? = null
}
