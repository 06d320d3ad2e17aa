/*
 * A bookmark's media entry: url, title and alt text, each null when the JSON lacks it.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

data class MediaDetails(
    @SerializedName("alt") val alt: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null
)
