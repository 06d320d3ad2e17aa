/*
 * Adds a nullable data payload to a BaseResponse for a deeplink reply.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

data class Deeplink(
    @SerializedName("data")
    val data: DeeplinkData? = null,
) : BaseResponse()
