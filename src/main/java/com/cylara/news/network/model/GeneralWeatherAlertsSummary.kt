/*
 * Holds the alert count from the count key, null when absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class GeneralWeatherAlertsSummary(
    @SerializedName("count")
    val count: Int? = null
)
