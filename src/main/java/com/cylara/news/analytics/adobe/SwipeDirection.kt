/*
 * Swipe direction labels; toString returns the spaced lowercase form, so SWIPE_LEFT gives "swipe
 * left".
 */
package com.cylara.news.analytics.adobe

enum class SwipeDirection(private val value: String) {
    SWIPE_LEFT("swipe left"),
    SWIPE_RIGHT("swipe right"),
    SWIPE_UP("swipe up"),
    SWIPE_DOWN("swipe down"),
    ;

    override fun toString(): String {
        return value
    }
}
