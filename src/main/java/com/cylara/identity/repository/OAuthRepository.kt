package com.cylara.identity.repository

import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.exceptions.BaseIdentityException

internal interface OAuthRepository {
    /**
     * Runs the PKCE authorize and access-token exchange; the result is the access token.
     */
    suspend fun exchangeAuthCode(code: String): NetworkResult<String, BaseIdentityException>
}
