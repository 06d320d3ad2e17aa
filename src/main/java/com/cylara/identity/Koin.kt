/*
 * Holds the SDK's own Koin application. getKoin throws IllegalStateException until start has
 * assigned it.
 */
package com.cylara.identity

import org.koin.core.Koin
import org.koin.core.KoinApplication

var koinApplication: KoinApplication? = null
fun getKoin(): Koin {
    return koinApplication?.koin ?: error("IdentitySDK has not been started")
}
