/*
 * Gson fills these five alert summaries from the matching JSON keys. Each one defaults to null, so
 * a key that is absent leaves it null, and the data class supplies value equality and copy.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class WeatherAlertsCount(
        @SerializedName("generalWeatherAlertsSummary")
        val generalWeatherAlertsSummary: GeneralWeatherAlertsSummary? = null,
        @SerializedName("metadata")
        val metadata: Metadata? = null,
        @SerializedName("schoolAlertSummary")
        val schoolAlertSummary: SchoolAlertSummary? = null,
        @SerializedName("severeWeatherAlertSummary")
        val severeWeatherAlertSummary: SevereWeatherAlertSummary? = null,
        @SerializedName("trafficAlertSummary")
        val trafficAlertSummary: TrafficAlertSummary? = null
)
