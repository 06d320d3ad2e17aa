/*
 * Labels for how video playback began, returned by toString; for example, SWIPE_PLAY prints "swipe
 * play".
 */
package com.cylara.news.analytics.adobe

enum class ContinuousPlay(private val value: String) {
    FIRST_PLAY("first play"),
    CAROUSEL_CLICK("carousel click"),
    CONTINUOUS_PLAY("continuous play"),
    SWIPE_PLAY("swipe play"),
    REPEAT_PLAY("repeat play"),
    ;

    override fun toString(): String {
        return value
    }
}
