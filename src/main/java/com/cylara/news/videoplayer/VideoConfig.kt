package com.cylara.news.videoplayer

/**
 * What the player knows of the video it plays: ids, title, publish date, whether it is live, its
 * slug, URL and content path, the HLS URL if any, the device kind and whether ads may use the
 * secure (consented) profile. autoPlay and allowRotation say whether playback starts by itself and
 * whether the player follows the device rotation.
 */
data class VideoConfig(
    val videoId: String?,
    val networkObjectId: String?,
    val title: String,
    val publishedDate: String,
    val isLive: Boolean,
    val slug: String,
    val url: String,
    val isTablet: Boolean,
    val isSecure: Boolean,
    val contentPath: String,
    val m3u8Url: String?,
    val autoPlay: Boolean = true,
    val allowRotation: Boolean = true
)
