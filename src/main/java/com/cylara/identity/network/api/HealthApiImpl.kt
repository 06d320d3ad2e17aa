/*
 * Implements the memberless HealthApi and keeps an IdentityHttpClient reference.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.IdentityHttpClient

internal class HealthApiImpl(
    private val client: IdentityHttpClient
) : HealthApi {
}
