package com.cylara.identity.network.responses

/**
 * A brand logo ready to show: the full image URL and the brand's name.
 */
data class BrandLogo(
    val url: String,
    val name: String,
)
