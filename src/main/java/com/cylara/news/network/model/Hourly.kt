/*
 * One hourly weather entry with tempF, tempC, time and icon values, each a nullable string that
 * stays null when missing.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Hourly(
    @SerializedName("tempF") val tempF: String? = null,
    @SerializedName("tempC") val tempC: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("icon") val icon: String? = null,
)
