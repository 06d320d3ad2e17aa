package com.cylara.news.videoplayer.ads

/**
 * What a preroll request needs to know about the video it comes before (asset id, title, duration
 * in milliseconds, whether the custom fallback asset is used), the station (name, zip code), the
 * app bundle and store id, the site section, the request timeouts in seconds (also the request's
 * timeout on Wi-Fi, [wifiTimeout], and on other connections, [cellularTimeout]), the FreeWheel
 * account, and the key-values sent with the request (Nielsen app id, sensitive content).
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
    val fwConfig: FwConfig,
    val wifiTimeout: Double = prerollTimeout,
    val cellularTimeout: Double = prerollTimeout,
    val appStoreId: String = appBundle,
    val nielsenAppId: String = "",
    val sensitiveContent: String = ""
)
