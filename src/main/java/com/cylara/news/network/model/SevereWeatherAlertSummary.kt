/*
 * Gson-mapped summary of severe weather alerts: a count, a link, a source, a local timestamp and a
 * title. All fields are private and default to null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class SevereWeatherAlertSummary(
    @SerializedName("count") private val count: Int? = null,
    @SerializedName("link") private val link: String? = null,
    @SerializedName("source") private val source: String? = null,
    @SerializedName("timeStampLocal") private val timeStampLocal: String? = null,
    @SerializedName("title") private val title: String? = null
)
