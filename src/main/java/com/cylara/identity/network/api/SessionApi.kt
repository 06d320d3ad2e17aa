/*
 * Declares the session calls: requesting and verifying a one-time code, obtaining a session by
 * code, Google token or Apple, validating a session token and logging out.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.OneTimeCodeInitResponse
import com.cylara.identity.network.responses.OneTimeCodeSessionResponse
import com.cylara.identity.network.responses.ServerResponse
import com.cylara.identity.network.responses.SessionResponse

/**
 * verifyOneTimeCode, getSessionWithGoogle, getSession and validate accept a null RequestOverrides,
 * while requestOneTimeCode, getSessionWithApple and logout require one.
 */
internal interface SessionApi {
    /**
     * Every call returns a NetworkResult; logout returns Unit and ignores the response body.
     */
    suspend fun requestOneTimeCode(
        email: String,
        reason: OTCReason,
        requestOverrides: RequestOverrides
    ): NetworkResult<OneTimeCodeInitResponse, BaseIdentityException>

    /**
     * The reason must match the one passed to requestOneTimeCode.
     */
    suspend fun verifyOneTimeCode(
        email: String,
        otcCode: String,
        reason: OTCReason,
        overrides: RequestOverrides?
    ): NetworkResult<OneTimeCodeSessionResponse, BaseIdentityException>

    suspend fun getSessionWithGoogle(
        email: String,
        googleIdToken: String,
        overrides: RequestOverrides?
    ): NetworkResult<SessionResponse, BaseIdentityException>

    /**
     * Takes an e-mail and one-time code and returns a SessionResponse. verifyOneTimeCode takes the
     * same inputs plus a reason and returns a OneTimeCodeSessionResponse.
     */
    suspend fun getSession(
        email: String,
        otcCode: String,
        overrides: RequestOverrides?
    ): NetworkResult<SessionResponse, BaseIdentityException>

    /**
     * Takes only the e-mail; no Apple token is passed in.
     */
    suspend fun getSessionWithApple(
        email: String,
        overrides: RequestOverrides
    ): NetworkResult<SessionResponse, BaseIdentityException>

    suspend fun logout(
        sessionToken: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit, BaseIdentityException>

    /**
     * Success carries a ServerResponse, not a session.
     */
    suspend fun validate(
        sessionToken: String,
        requestOverride: RequestOverrides?
    ): NetworkResult<ServerResponse, BaseIdentityException>
}
