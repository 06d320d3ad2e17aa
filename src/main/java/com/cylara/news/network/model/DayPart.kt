/*
 * Gson-mapped pair of day and night DayPartData values, each null when absent from the JSON.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class DayPart(
    @SerializedName("day")
    val day: DayPartData? = null,
    @SerializedName("night")
    val night: DayPartData? = null
)
