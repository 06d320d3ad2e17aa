package com.cylara.identity.network.api

import com.cylara.identity.network.IdentityRequestBuilder

/**
 * Authorization-code grant: exchanges the code and the PKCE verifier it was requested with for a
 * token. The redirect URI must be the one sent with the authorization request.
 */
internal class AccessTokenBodyBuilder(
    private val api: OAuthAPIImpl,
    private val clientId: String,
    private val code: String,
    private val codeVerifier: String,
) : (IdentityRequestBuilder) -> Unit {

    override fun invoke(builder: IdentityRequestBuilder) {
        // The token endpoint receives the form fields below as a URL-encoded body.
        builder.headersBuilder().setFormUrlEncodedContentType()
        // api.redirectUri must equal the redirect_uri sent on authorize, or the code exchange is
        // refused.
        builder.setFormBody(
            listOf(
                "grant_type" to "authorization_code",
                "code" to code,
                "code_verifier" to codeVerifier,
                "redirect_uri" to api.redirectUri,
                "client_id" to clientId,
            )
        )
    }
}
