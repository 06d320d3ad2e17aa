package com.cylara.identity.analytics

/**
 * Public entrypoint for Identity analytics APIs.
 */
public class IdentityAnalytics internal constructor(
    @Suppress("UnusedPrivateMember")
    private val dependencies: IdentityAnalyticsDependencies,
) : IdentityAnalyticsDependencies {
    /**
     * Holds nothing yet and is never read.
     */
    @Suppress("UnusedPrivateMember")
    private val cache = mutableMapOf<String, Any>()

    public companion object {
        // Built on first request, then always returned; it uses the Koin-backed dependencies.
        private val defaultInstance: IdentityAnalytics by lazy {
            IdentityAnalytics(dependencies = KoinIdentityAnalyticsDependencies)
        }

        /**
         * Returns the default SDK-owned [IdentityAnalytics] instance.
         */
        public fun getDefaultInstance(): IdentityAnalytics = defaultInstance
    }
}
