package com.cylara.identity.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Debounce.kt
 *
 * Debounce functionality for preventing excessive triggering of actions
 */

/**
 * Remember a debounced click handler
 * @param interval Debounce interval in milliseconds
 * @param onClick Action to execute
 * @return Debounced click handler
 */
@Composable
fun rememberDebouncedClick(interval: Long, onClick: () -> Unit): () -> Unit {
    // Keeping the processor across recompositions preserves the last click time; a fresh one would
    // reset it and let clicks through.
    val eventProcessor = remember { EventProcessor() }
    return remember(eventProcessor, interval, onClick) {
        {
            val now = System.currentTimeMillis()
            // A click is accepted only when at least interval ms have passed, e.g. interval 500,
            // last 1000, now 1400 is dropped, now 1500 runs.
            if (now - eventProcessor.lastEventTime >= interval) {
                // The time is stamped only for accepted clicks, so dropped taps never extend the
                // wait.
                eventProcessor.lastEventTime = now
                onClick()
            }
        }
    }
}
