/*
 * Forwards every line Ktor's logging plugin emits to Kermit at info level.
 */
package com.cylara.identity.network

import co.touchlab.kermit.Logger
import io.ktor.client.plugins.logging.Logger as KtorLogger

class KermitKtorLogger(private val kermitLogger: Logger) : KtorLogger {
    override fun log(message: String) {
        kermitLogger.i { message }
    }
}
