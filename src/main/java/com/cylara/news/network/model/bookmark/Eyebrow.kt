/*
 * A bookmark's eyebrow: label, link and sponsored flag, each null when its key is missing.
 */
package com.cylara.news.network.model.bookmark

import com.google.gson.annotations.SerializedName

data class Eyebrow(
    @SerializedName("link") val link: String? = null,
    @SerializedName("sponsored") val sponsored: Boolean? = null,
    @SerializedName("label") val label: String? = null
)
