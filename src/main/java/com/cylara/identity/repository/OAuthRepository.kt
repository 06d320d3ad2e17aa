package com.cylara.identity.repository

import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Session
import com.cylara.identity.network.NetworkResult as IdmNetworkResult

internal interface OAuthRepository {
    /**
     * Runs the PKCE authorize for the session token and the access-token exchange, and stores the
     * tokens for the user; the result is the access token.
     */
    suspend fun exchangeAuthCode(sessionToken: String, userId: String): NetworkResult<String, BaseIdentityException>

    /**
     * Signs in with e-mail and password: PKCE authorize with the credentials, access-token
     * exchange and profile fetch; the tokens and the profile are stored.
     */
    suspend fun login(email: String, password: String, eventParams: EventParams, accountIds: List<String>): IdmNetworkResult<IdmServerOk<Session>, IdmServerError>
}
