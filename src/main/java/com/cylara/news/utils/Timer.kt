package com.cylara.news.utils

import android.os.SystemClock

/**
 * Measures one elapsed interval: [start] marks the beginning, [stop] gives the milliseconds since
 * then, or null when the timer was never started.
 */
class Timer {
    private var startedAt: Long? = null

    fun start() {
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock.
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop(): Long? {
        val started = startedAt ?: return null
        // Cleared, so a second stop without a new start returns null.
        startedAt = null
        return SystemClock.elapsedRealtime() - started
    }
}
