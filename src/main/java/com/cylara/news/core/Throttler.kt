package com.cylara.news.core

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Throttler(private val scope: CoroutineScope) {
    private var lastRunTime = 0L

    /**
     * Immediately perform the action, starting the 1 second "cool down" time for subsequent
     * invocations.
     *
     * If [throttle] is called while the cool down is still occurring (but after an invocation)
     * then the action is not performed and the [throttle] invocation is a no-op.
     */
    fun throttle(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        // Runs only when strictly more than 1000 ms have passed since the last run, so a call
        // exactly 1000 ms later is dropped. The first call always runs, since lastRunTime starts
        // at 0.
        if (now - lastRunTime > COOL_DOWN_IN_MILLIS) {
            action.invoke()
            lastRunTime = now
            // This delay is not awaited and gates nothing; the time check above is the only thing
            // that throttles.
            scope.launch { delay(COOL_DOWN_IN_MILLIS) }
        }
    }

    companion object {
        private const val COOL_DOWN_IN_MILLIS = 1000L
    }
}
