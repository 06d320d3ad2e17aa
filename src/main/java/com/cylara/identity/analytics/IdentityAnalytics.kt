package com.cylara.identity.analytics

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
