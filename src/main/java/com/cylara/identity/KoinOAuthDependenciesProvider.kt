/*
 * Lets OAuthHelper resolve its dependencies from the SDK's Koin application by routing getKoin to
 * the top-level getKoin, which throws until start has run.
 */
package com.cylara.identity

import com.cylara.identity.helpers.OAuthDependencyProvider
import org.koin.core.Koin

internal object KoinOAuthDependenciesProvider :
    OAuthDependencyProvider,
    IdentityKoinComponent {
    override fun getKoin(): Koin = com.cylara.identity.getKoin()
}
