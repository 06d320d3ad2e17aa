/*
 * Adapts PasskeyApi calls to the module's NetworkResult type for passkey registration, option
 * retrieval and sign-in. Each method maps an ApiNetworkResult, keeping successes and converting
 * errors through the toNetworkResult extensions. Authentication runs inside the base class's
 * loginAny under SignInType.PASSKEY and adds an OAuth code exchange, done after the passkey
 * assertion. sharedSettingsHelper.sessionId is written only after both steps succeed.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.toNetworkResult
import com.cylara.identity.ext.toNetworkResultWithSignInType
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.Session
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.repository.TokenRepository
import kotlinx.coroutines.CoroutineScope

@InternalIdentityApi
internal class PasskeyRepositoryImpl(
    remoteConfigProvider: RemoteConfigProvider,
    analyticsLogger: AnalyticsLogger,
    private val passkeyApi: PasskeyApi,
    sharedSettingsHelper: SharedSettingsHelper,
    private val tokenRepository: TokenRepository,
    coroutineScope: CoroutineScope,
    private val oAuthRepository: OAuthRepository,
) : BaseAuthenticationRepository(
    remoteConfigProvider,
    sharedSettingsHelper,
    analyticsLogger,
    coroutineScope
), PasskeyRepository {
    /**
     * Registration success carries no server data: the response is replaced by IdmServerOk with an
     * empty string and Unit. Errors are tagged SignInType.UNKNOWN rather than PASSKEY.
     */
    override suspend fun registerPasskey(
        passkeyTypeValue: String,
        registrationData: PasskeyApi.PasskeyRegistrationData
    ): NetworkResult<IdmServerOk<Unit>, IdmServerError> =
        when (val result = passkeyApi.finalizeRegistration(passkeyTypeValue, registrationData)) {
            is ApiNetworkResult.Success -> NetworkResult.Success(IdmServerOk("", Unit))
            is ApiNetworkResult.Error -> result.error.toNetworkResult(SignInType.UNKNOWN)
        }

    /**
     * The init request sends the current refresh token from tokenRepository. The response data is
     * passed through unchanged on success.
     */
    override suspend fun fetchPasskeyOptions(authMode: PasskeyAuthMode): NetworkResult<PasskeyInitResponse, IdmServerError> =
        when (val result = passkeyApi.initialize(authMode, tokenRepository.refreshToken())) {
            is ApiNetworkResult.Success -> NetworkResult.Success(result.data)
            is ApiNetworkResult.Error -> result.error.toNetworkResult(SignInType.UNKNOWN)
        }

    override suspend fun authenticatePasskey(
        passkeyTypeValue: String,
        authData: PasskeyApi.PasskeyAuthenticationData,
        eventParams: EventParams
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> =
        loginAny(SignInType.PASSKEY, eventParams, emptyList()) {
            // As the other sign-ins, the passkey's session gets its OAuth tokens (PKCE authorize
            // with the session token) for the signed-in user; without them the sign-in fails.
            val result = passkeyApi.finalizeAuthentication(passkeyTypeValue, authData)
            // Both safe casts give null when the call failed, so on an Error result sessionToken
            // and userId are null.
            val sessionToken = (result as? ApiNetworkResult.Success)?.data?.session?.token
            val userId = (result as? ApiNetworkResult.Success)?.data?.profile?.userId
            // The checks run in order. An API error is returned as is. A success with a null or
            // blank token or user id becomes a ParseException error. Otherwise the exchange runs,
            // and its error replaces the authentication result. On success the original result is
            // kept and the session id is stored.
            if (result !is ApiNetworkResult.Success) result
            else if (sessionToken.isNullOrBlank() || userId.isNullOrBlank()) ApiNetworkResult.Error(ParseException(null))
            else when (val tokens = oAuthRepository.exchangeAuthCode(sessionToken, userId)) {
                is ApiNetworkResult.Success -> result.also { sharedSettingsHelper.sessionId = sessionToken }
                is ApiNetworkResult.Error -> tokens
            }
        }.toNetworkResultWithSignInType(SignInType.PASSKEY)
}
