package com.cylara.identity.network.api

import com.cylara.identity.network.api.model.OAuthRequestOverrides

internal interface OAuthAPI {
    /**
     * Each override parameter defaults to an empty OAuthRequestOverrides, so callers may leave it
     * out.
     */
    suspend fun authorize(code: String, codeVerifier: String, redirectUri: String, overrideRequest: OAuthRequestOverrides = OAuthRequestOverrides())
    suspend fun requestToken(
        authorizationCode: String,
        overrideRequest: OAuthRequestOverrides = OAuthRequestOverrides()
    )

    suspend fun refreshToken(
        refreshToken: String,
        overrideRequest: OAuthRequestOverrides = OAuthRequestOverrides()
    )

    /**
     * Unlike authorize, this takes no override parameter, so its request cannot be altered per
     * call.
     */
    suspend fun exchangeCode(code: String, codeVerifier: String, redirectUri: String)
}
