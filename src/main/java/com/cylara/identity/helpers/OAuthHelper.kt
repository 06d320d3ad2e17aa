package com.cylara.identity.helpers

import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

object OAuthHelper {
    /**
     * Starts as null and is updated atomically, so concurrent readers see a whole value.
     */
    val stateRef: AtomicRef<String?> = atomic(null)

    /**
     * Set by start, once the SDK's Koin container exists; null before that.
     */
    var dependencyProvider: OAuthDependencyProvider? = null
}
