/*
 * Weather interaction labels returned by toString. PLAY_RADAR and PAUSE_RADAR print only "play"
 * and "pause", while the hourly and 10-day entries carry a prefix such as "hourly forecast - ".
 */
package com.cylara.news.analytics.adobe

enum class WeatherClickType(private val value: String) {
    PLAY_RADAR("play"),
    PAUSE_RADAR("pause"),
    RADAR_FULL_SCREEN("radar full screen mode"),
    RADAR_DEFAULT("radar default mode"),
    MORE_CONDITIONS("hourly forecast - more conditions"),
    SEE_LESS("hourly forecast - see less"),
    EXPAND_DAY("10 day forecast - expand day"),
    COLLAPSE_DAY("10 day forecast - collapse day"),
    LOCATION_BAR("location bar")
    ;

    override fun toString(): String {
        return value
    }
}
