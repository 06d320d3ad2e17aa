/*
 * Holds a parsed deeplink target, where every field is nullable and defaults to null, so absent
 * JSON keys simply stay null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class DeeplinkData(
    @SerializedName("kind")
    val kind: Kind? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("urlParams")
    val urlParams: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
)
