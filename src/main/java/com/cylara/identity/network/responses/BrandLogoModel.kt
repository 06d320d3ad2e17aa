package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the brand logos file; url is relative to the CDN base URL.
 */
@Serializable
data class BrandLogoModel(
    @SerialName("name") private val brandName: String,
    val url: String,
) {
    /**
     * brandName is private, so callers read the JSON name through this.
     */
    fun name(): String = brandName
}
