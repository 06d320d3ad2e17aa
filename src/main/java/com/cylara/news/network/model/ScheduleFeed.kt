/*
 * Gson response wrapper, extending BaseResponse, whose "data" key holds schedule items.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

data class ScheduleFeed(
    @SerializedName("data")
    val data: Data<ScheduleItem>? = null,
) : BaseResponse()
