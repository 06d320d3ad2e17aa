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
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.repository.TokenRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Passkey repository; only authenticate goes through the shared auth flow from
 * BaseAuthenticationRepository, while create and initialize call the API directly.
 */
@InternalIdentityApi
class PasskeyRepositoryImpl(
    remoteConfigProvider: RemoteConfigProvider,
    analyticsLogger: AnalyticsLogger,
    private val passkeyApi: PasskeyApi,
    sharedSettingsHelper: SharedSettingsHelper,
    private val tokenRepository: TokenRepository,
    coroutineScope: CoroutineScope
) : BaseAuthenticationRepository(
    remoteConfigProvider,
    sharedSettingsHelper,
    analyticsLogger,
    coroutineScope
), PasskeyRepository {
    /**
     * Registration carries no payload back, so the success body is mapped to Unit.
     */
    override suspend fun create(
        identifier: String,
        data: PasskeyApi.PasskeyRegistrationData
    ): NetworkResult<IdmServerOk<Unit>, BaseIdentityException> =
        passkeyApi.registerPasskey(identifier, data).toNetworkResult(SignInType.UNKNOWN) { Unit }

    override suspend fun initialize(authMode: PasskeyAuthMode): NetworkResult<IdmServerOk<PasskeyInitResponse>, BaseIdentityException> {
        // The current refresh token is sent with the challenge request; the result is passed
        // through unchanged and tagged as an UNKNOWN sign-in type.
        return passkeyApi.requestPasskeyChallenge(authMode, tokenRepository.refreshToken()).toNetworkResult(SignInType.UNKNOWN) { it }
    }

    /**
     * The result type is left as a wildcard because the payload comes from performAuthFlow;
     * results are tagged PASSKEY.
     */
    override suspend fun authenticate(
        identifier: String,
        authenticationData: PasskeyApi.PasskeyAuthenticationData,
        params: EventParams
    ): NetworkResult<*, BaseIdentityException> =
        performAuthFlow(SignInType.PASSKEY, params, emptyList()) {
            passkeyApi.authenticatePasskey(identifier, authenticationData)
        }.toNetworkResultWithSignInType(SignInType.PASSKEY)
}
