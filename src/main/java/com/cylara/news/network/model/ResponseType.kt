/*
 * Gson maps a response type name and its numeric code here; both properties are private to the
 * class.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class ResponseType(
    @SerializedName("responseType")
    private val responseType: String? = null,
    @SerializedName("responseTypeCode")
    private val responseTypeCode: Int? = null,
)
