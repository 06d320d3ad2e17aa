/*
 * Search response that holds WeatherLocation results in a generic Data wrapper and extends
 * BaseResponse.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

data class WeatherLocationSearch(
        @SerializedName("data")
        val data: Data<WeatherLocation>? = null
) : BaseResponse()
