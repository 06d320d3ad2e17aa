/*
 * Two optional link strings decoded from a forecast's "links" object; either may be null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class WeatherLinks(
        @SerializedName("weather_alerts")
        val weatherAlerts: String? = null,
        @SerializedName("school_closings")
        val schoolClosings: String? = null
)
