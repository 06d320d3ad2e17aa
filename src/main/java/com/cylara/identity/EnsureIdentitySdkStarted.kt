/*
 * Checks that the SDK has started by asking for its Koin container, and logs then rethrows any
 * failure.
 */
package com.cylara.identity

import co.touchlab.kermit.Logger

fun SharedIdentitySDK.ensureStarted() {
    val message = "IdentitySDK (2.9.2) has not been started"
    try {
        getKoin()
    } catch(iae: IllegalStateException) {
        // An IllegalStateException from getKoin is turned into an IllegalArgumentException that
        // carries the not-started message.
        val exception = IllegalArgumentException(message)
        Logger.e(message, exception)
        throw(exception)
    } catch (t: Exception) {
        Logger.e(message, t)
        throw t
    }
}

/**
 * Throws unless start has run; the same check as SharedIdentitySDK.ensureStarted.
 */
fun ensureIdentitySdkStarted() = SharedIdentitySDK.ensureStarted()
