package com.cylara.identity.analytics

import com.mparticle.MParticle
import com.mparticle.identity.MParticleUser
import kotlinx.coroutines.delay

/**
 * Public entrypoint for Identity analytics APIs.
 */
public class IdentityAnalytics internal constructor(
    @Suppress("UnusedPrivateMember")
    private val dependencies: IdentityAnalyticsDependencies,
) : IdentityAnalyticsDependencies {
    /**
     * Holds nothing yet; AnalyticsLoggerImpl adds its entries to every event it logs.
     */
    internal val cache = mutableMapOf<String, String>()

    /**
     * Waits until the host's mParticle has a current user, then returns it.
     */
    public suspend fun awaitMParticleUser(): MParticleUser {
        while (true) {
            MParticle.getInstance()?.Identity()?.currentUser?.let { return it }
            delay(50L)
        }
    }

    public companion object {
        // Built on first request, then always returned; it uses the Koin-backed dependencies.
        internal val defaultInstance: IdentityAnalytics by lazy {
            IdentityAnalytics(dependencies = KoinIdentityAnalyticsDependencies)
        }

        /**
         * Returns the default SDK-owned [IdentityAnalytics] instance.
         */
        public fun getDefaultInstance(): IdentityAnalytics = defaultInstance
    }
}
