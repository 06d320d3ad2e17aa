/*
 * Response body pairing optional feed meta with a Data container of NewsFeedItem entries, and
 * extending BaseResponse.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

data class NewsFeed(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("data")
    val data: Data<NewsFeedItem>? = null
) : BaseResponse()
