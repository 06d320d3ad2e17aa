/*
 * Player kind labels returned by toString; ARTICLE_PLAYER prints "articleplayer lead", the only
 * label containing a space.
 */
package com.cylara.news.analytics.adobe

enum class VideoPlayerType(private val value: String) {
    ARTICLE_PLAYER("articleplayer lead"),
    FULL_PLAYER("fullplayer"),
    LIVE_PLAYER("liveplayer"),
    WEATHER_PLAYER("weatherplayer"),
    FAST_PLAYER("fastplayer"),
    VERTICAL_PLAYER("verticalplayer");

    override fun toString(): String {
        return value
    }
}
