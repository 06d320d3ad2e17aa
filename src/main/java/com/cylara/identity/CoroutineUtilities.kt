package com.cylara.identity

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Polls [variable] every 500 ms until it yields a non-null value, for at most 60 seconds.
 */
internal suspend fun getVariableWithTimeout(variable: () -> Any?): Any? {
    val timeout = 60_000L
    val repeatInterval = 500L

    return withTimeoutOrNull(timeout) {
        while (this.isActive) {
            try {
                // Exceptions from the lambda are swallowed and treated like null, so polling
                // continues.
                val result = variable()
                if (result != null) return@withTimeoutOrNull result
            } catch (e: Throwable) { }
            delay(repeatInterval)
        }
        // Reached only if the loop ends with no result and no timeout. A timeout returns null
        // instead.
        throw Exception()
    }
}
