/*
 * Gson-mapped date kept as separate day, month and year strings, each null when missing.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Date(
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("year")
    val year: String? = null
)
