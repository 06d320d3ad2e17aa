/*
 * Labels for the kind of content being reported; toString returns the label, so ARTICLE prints
 * "app article" and FAST prints "fast channel".
 */
package com.cylara.news.analytics.adobe

enum class ContentType(private val value: String) {
    HOME("home"),
    WEATHER("weather"),
    SECTION("section"),
    ARTICLE("app article"),
    ARTICLE_LEAD_VIDEO("app article video embed"),
    SEARCH_PAGE("search page"),
    SETTINGS("settings"),
    VIDEO("video"),
    SCORES("scores"),
    GALLERY("gallery"),
    FAST("fast channel")
    ;

    override fun toString(): String {
        return value
    }
}
