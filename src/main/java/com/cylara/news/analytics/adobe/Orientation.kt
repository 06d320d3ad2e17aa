package com.cylara.news.analytics.adobe

/**
 * toString yields the lowercase orientation label.
 */
enum class Orientation(private val value: String) {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait");

    /**
     * Gives "landscape" or "portrait", not the uppercase constant name.
     */
    override fun toString(): String {
        return value
    }
}
