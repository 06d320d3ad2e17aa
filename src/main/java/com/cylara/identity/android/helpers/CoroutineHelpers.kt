/*
 * Suspends until condition returns true, checking it again after each delay milliseconds; returns
 * at once if already true.
 */
package com.cylara.identity.android.helpers

import kotlinx.coroutines.delay

internal suspend fun waitFor(delay: Long, condition: () -> Boolean) {
    while (!condition()) {
        delay(delay)
    }
}
