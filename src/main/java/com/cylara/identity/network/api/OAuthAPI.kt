package com.cylara.identity.network.api

import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.OAuthResultToken

internal interface OAuthAPI {
    /**
     * Each override parameter defaults to an empty OAuthRequestOverrides, so callers may leave it
     * out. authorize answers with the redirect location that carries the authorization code.
     */
    suspend fun authorize(
        clientId: String,
        scope: String,
        codeChallenge: String,
        overrides: OAuthRequestOverrides = OAuthRequestOverrides()
    ): NetworkResult<String, BaseIdentityException>

    suspend fun refreshAccessToken(
        code: String,
        overrides: OAuthRequestOverrides = OAuthRequestOverrides()
    ): NetworkResult<OAuthResultToken, BaseIdentityException>

    suspend fun revokeOauthToken(
        token: String,
        overrides: OAuthRequestOverrides = OAuthRequestOverrides()
    ): NetworkResult<Unit, BaseIdentityException>

    /**
     * Unlike authorize, this takes no override parameter, so its request cannot be altered per
     * call. codeVerifier is the PKCE verifier whose challenge was sent to authorize.
     */
    suspend fun validateToken(
        clientId: String,
        code: String,
        codeVerifier: String
    ): NetworkResult<OAuthResultToken, BaseIdentityException>
}
