/*
 * Wraps one optional generation-date string, read from dateGenerated.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("dateGenerated")
    val dateGenerated: String? = null,
)
