/*
 * Weather screen action labels, read through the public value property. toString is not
 * overridden, so string templates print the constant name, such as "TEN_DAY", and not the label.
 */
package com.cylara.news.analytics.adobe

enum class WeatherActionName(val value: String) {
    /**
     * EMPTY holds a zero-length label.
     */
    EMPTY(""),
    EDIT("edit"),
    CLEAR("clear"),
    ADD_NEW_LOCATION("add new location"),
    SAVED_LOCATION("saved location"),
    SEARCH("search"),
    MEET_THE_TEAM("meet the team"),
    REORDER_FEED("reorder feed"),
    TEMPERATURE_UNIT("temperature units"),
    LOCATIONS("locations"),
    MANAGE_WEATHER_ALERTS("manage weather alerts"),
    HOURLY("hourly"),
    VIDEO("video"),
    RADAR("radar"),
    TEN_DAY("ten day"),
    MAPS("maps"),
    METS("mets"),
    LIGHT("radar view (light)"),
    DARK("radar view (dark)"),
    SATELLITE("radar view (satellite)"),
    SMART_RADAR("smart radar"),
    MAP_SETTINGS("map settings"),
    LAYERS("layers"),
    OVERLAYS("overlays"),
    SETTINGS("settings"),
    CONDITIONS("conditions"),
    FEELS_LIKE("feels like"),
    HUMIDITY("humidity"),
    WIND("wind"),
    UV_INDEX("uv index"),
    RADAR_AUTO_PLAY_ON("radar auto-play on"),
    RADAR_AUTO_PLAY_OFF("radar auto-play off"),
    COMPLETE_RADAR("complete radar"),
    RADAR_EXPAND("radar expand"),
    RADAR_COLLAPSE("radar collapse"),
    PLAY_RADAR("play radar"),
    /**
     * PAUSE_RADAR's label uses an underscore ("pause_radar") while PLAY_RADAR's uses a space, so
     * matching must use the exact text.
     */
    PAUSE_RADAR("pause_radar"),
    PAST_1_HR("past 1hr"),
    BOTH("both"),
    FUTURE_6_HRS("future 6hrs"),
    OPEN_RADAR("open radar"),
    SEE_MORE_FULL_FORECAST("see more full forecast"),
    FORECAST_DAY("forecast day"),
    CLICK("click"),
    BACK_WITH_CHANGES("back with changes"),
    BACK_WITH_OUT_CHANGES("back without changes"),
    CLOSE("close"),
    /**
     * SEVERE_WEATHER_ALERTS reports "n.w.s weather alerts", which doesn't follow its constant
     * name.
     */
    SEVERE_WEATHER_ALERTS("n.w.s weather alerts"),
    LIGHTNING_ALERT("lightning"),
    PRECIPITATION_ALERT("precipitation"),
    WEATHER_EXPERTS("weather experts"),
    /**
     * These repeat SwipeDirection's labels but are a separate type, so values of the two enums
     * never compare equal.
     */
    SWIPE_RIGHT("swipe right"),
    SWIPE_LEFT("swipe left"),
    /**
     * TEN_DAY and TEN_DAY_FORECAST are distinct values, with the labels "ten day" and "see more 10
     * days forecast".
     */
    TEN_DAY_FORECAST("see more 10 days forecast")
    ;
}
