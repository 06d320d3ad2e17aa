/*
 * Fills an IdentityRequestBuilder with a form-encoded token request whose client id is the first
 * element of impl.config.clientCredentials().
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.api.model.OAuthRequestOverrides

// type 0 sends the token with the client id; any other value builds a refresh-token grant
internal class OAuthTokenRequestConfigurer(
    private val token: String,
    private val overrides: OAuthRequestOverrides,
    private val impl: OAuthAPIImpl,
    private val type: Int,
) : (IdentityRequestBuilder) -> Unit {

    /**
     * Branch 0 posts the token under the key "token". Every other value posts a refresh-token
     * grant with the token under "refresh_token". Both branches set the form content type and read
     * the client id anew on each call.
     */
    override fun invoke(builder: IdentityRequestBuilder) {
        when (type) {
            0 -> {
                builder.headersBuilder().setFormUrlEncodedContentType()
                builder.setFormBody(
                    listOf(
                        "token" to token,
                        "client_id" to impl.config.clientCredentials().first,
                    )
                )
            }
            else -> {
                builder.setFormBody(
                    listOf(
                        "grant_type" to "refresh_token",
                        "refresh_token" to token,
                        "client_id" to impl.config.clientCredentials().first,
                    )
                )
                builder.headersBuilder().setFormUrlEncodedContentType()
            }
        }
    }
}
