/*
 * Page template labels reported with analytics events; toString returns the label. Several labels
 * differ from their constant names: RADAR prints "app radar", SECTION_LANDING prints "section
 * landing page" and GENERAL_ARTICLE prints "article - general".
 */
package com.cylara.news.analytics.adobe

enum class Template(private val value: String) {
    TOP_NEWS("top news"),
    WEATHER_LANDING("weather landing"),
    RADAR("app radar"),
    WEATHER_DETAILS("weather details"),
    SECTION_LANDING("section landing page"),
    LATEST("latest"),
    ALERT_INBOX("alert inbox"),
    GENERAL_ARTICLE("article - general"),
    SEARCH_LANDING("search landing"),
    VIDEOS("videos"),
    GENERAL_VIDEO("video - general"),
    GALLERY("gallery"),
    SCORES("scores"),
    FAST("fast channel"),
    DASHBOARD_LANDING("dashboard landing"),
    VIDEO_VERTICAL("video - vertical")
    ;

    override fun toString(): String {
        return value
    }
}
