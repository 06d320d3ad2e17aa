/*
 * Holds precipitation alert settings from config as three ints: type, frequency and maximum start
 * time.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class PrecipitationAlerts (
    @SerializedName("type") val type : Int,
    @SerializedName("frequency") val frequency : Int,
    @SerializedName("maxStartTime") val maxStartTime : Int
)
