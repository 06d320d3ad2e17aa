/*
 * Provides the dependencies behind the default IdentityAnalytics instance; its analytics logger
 * comes from Koin and is resolved lazily, once, under synchronization.
 */
package com.cylara.identity.analytics

import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.mparticle.AnalyticsLogger
import org.koin.core.component.inject

internal object KoinIdentityAnalyticsDependencies : IdentityAnalyticsDependencies, IdentityKoinComponent {
    internal val analyticsLogger: Lazy<AnalyticsLogger> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
}
