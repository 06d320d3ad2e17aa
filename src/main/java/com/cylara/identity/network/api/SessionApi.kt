package com.cylara.identity.network.api

import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.model.RequestOverrides

internal interface SessionApi {
    /**
     * Most calls return NetworkResult<Unit?>; linkAccount returns a non-null Unit and
     * refreshSession returns AuthTokenResponse.
     */
    suspend fun sendOtc(
        token:String,
        reason: OTCReason,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    suspend fun fetchSession(
        token: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    suspend fun refreshSession(
        refreshToken: String,
        overrides: RequestOverrides
    ): NetworkResult<AuthTokenResponse>


    suspend fun verifyOtc(
        token: String,
        code: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    suspend fun closeSession(
        token: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    suspend fun linkAccount(
        idToken: String,
        clientId: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit>

    /**
     * verifyOtcWithReason adds an OTCReason to verifyOtc's token and code, matching the reason
     * passed to sendOtc.
     */
    suspend fun verifyOtcWithReason(
        token: String,
        code: String,
        reason: OTCReason,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>


}
