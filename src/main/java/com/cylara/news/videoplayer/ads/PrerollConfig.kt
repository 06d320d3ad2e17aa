package com.cylara.news.videoplayer.ads

/**
 * What a preroll request needs to know about the video it comes before (asset id, title, duration
 * in milliseconds, whether the custom fallback asset is used), the station (name, zip code), the
 * app bundle, the site section, the request timeouts in seconds and the FreeWheel account.
 */
data class PrerollConfig(
    val videoAssetId: String,
    val videoTitle: String,
    val durationMs: Long,
    val useCustomFallback: Boolean,
    val zipcode: String,
    val appName: String,
    val appBundle: String,
    val siteSectionId: String,
    val prerollTimeout: Double,
    val prerollMaxDuration: Double,
    val fwConfig: FwConfig
)
