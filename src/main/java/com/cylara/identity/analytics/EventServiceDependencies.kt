/*
 * Supplies EventService with its analytics logger from Koin, resolved lazily on first use with
 * synchronized initialization.
 */
package com.cylara.identity.analytics

import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.mparticle.AnalyticsLogger
import org.koin.core.component.inject

internal object EventServiceDependencies : IdentityKoinComponent {
    val analyticsLogger: Lazy<AnalyticsLogger> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
}
