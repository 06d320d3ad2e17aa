package com.cylara.news.videoplayer.ads

/**
 * Tag of the preroll ad manager's log lines.
 */
const val prerollAdManagerTag = "PrerollAdManager"

/**
 * Values shared by preroll requests.
 */
object AdUtils {
    /**
     * The web view user agent, read once by the first request that needs it.
     */
    var userAgent: String? = null
}
