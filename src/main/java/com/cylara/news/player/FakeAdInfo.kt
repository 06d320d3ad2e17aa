/*
 * Fixed AdInfo that reports a current time of 5000 out of a total duration of 30000.
 */
package com.cylara.news.player

class FakeAdInfo : AdInfo {
    override fun click() {
        TODO("Not yet implemented")
    }

    override val currentTime: Long = 5000L
    override val totalDuration: Long = 30000L
    override val isClickable: Boolean
        get() = TODO("Not yet implemented")
}
