/*
 * Video playback milestone event names; toString returns names ending in "_shortform", such as
 * "video25Percent_shortform", except NONE, which returns "none".
 */
package com.cylara.news.analytics.adobe

/*
All video event names
 */
enum class VideoEvent(private val value: String) {
    AD_START("adStart_shortform"),
    AD_END("adEnd_shortform"),
    VIDEO_START("videoStart_shortform"),
    VIDEO_25_PERCENTILE("video25Percent_shortform"),
    VIDEO_50_PERCENTILE("video50Percent_shortform"),
    VIDEO_75_PERCENTILE("video75Percent_shortform"),
    VIDEO_END("videoEnd_shortform"),
    NONE("none")
    ;

    override fun toString(): String {
        return value
    }
}
