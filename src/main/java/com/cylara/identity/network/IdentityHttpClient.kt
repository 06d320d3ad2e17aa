/*
 * Declares a suspending client call that shapes the request through a builder block.
 */
package com.cylara.identity.network

interface IdentityHttpClient {
    suspend fun request(url: String, block: IdentityRequestBuilder.() -> Unit): IdentityHttpResponse
}
