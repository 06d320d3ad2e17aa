/*
 * Gson fills configurations and featureFlags from the top-level response, each null when its key
 * is absent, on top of BaseResponse.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

data class Config(
    @SerializedName("configurations")
    val configurations: Configurations? = null,
    @SerializedName("featureFlags")
    val featureFlags: FeatureFlags? = null
) : BaseResponse()
