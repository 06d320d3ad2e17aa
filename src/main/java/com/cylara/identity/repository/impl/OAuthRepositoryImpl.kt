/*
 * Signs in through an OAuth authorization-code flow with PKCE and stores the tokens it gets. Both
 * public methods go through authorizeAndExchange, which makes a verifier and challenge, calls
 * oAuthAPI.authorize with the client id, the configured scope and per-call overrides, takes the
 * code from the returned redirect URL and trades it with the verifier through
 * oAuthAPI.validateToken. exchangeAuthCode signs in with a session token and saves the tokens
 * under a user id the caller gives. login signs in with email and password, then reads the profile
 * to learn the user id before saving. Credentials are written only after every step succeeds.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.helpers.Url
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.ext.toNetworkResultWithSignInType
import com.cylara.identity.ext.toProfile
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult as IdmNetworkResult
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.OAuthResultToken
import com.cylara.identity.network.responses.ServerResultData
import com.cylara.identity.network.responses.Session
import com.cylara.identity.network.responses.SessionResponseData
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.TokenRepository

import io.ktor.util.toMap

import korlibs.crypto.SHA256
import korlibs.crypto.SecureRandom
import korlibs.encoding.Base64

import kotlinx.coroutines.CoroutineScope

/**
 * sharedSettingsHelper is not a field here; both methods write credentials through the one held by
 * BaseAuthenticationRepository.
 */
@InternalIdentityApi
internal class OAuthRepositoryImpl(
    private val oAuthAPI: OAuthAPI,
    private val profileApi: ProfileApi,
    remoteConfigProvider: RemoteConfigProvider,
    sharedSettingsHelper: SharedSettingsHelper,
    analyticsLogger: AnalyticsLogger,
    private val tokenRepository: TokenRepository,
    coroutineScope: CoroutineScope
) : BaseAuthenticationRepository(
    remoteConfigProvider,
    sharedSettingsHelper,
    analyticsLogger,
    coroutineScope
), OAuthRepository {
    /**
     * Any error from the flow is returned unchanged and nothing is saved; on success only the
     * access token goes back to the caller.
     */
    override suspend fun exchangeAuthCode(sessionToken: String, userId: String): NetworkResult<String, BaseIdentityException> {
        return when (val result = authorizeAndExchange(OAuthRequestOverrides(sessionToken = sessionToken))) {
            is NetworkResult.Success -> {
                sharedSettingsHelper.saveCredentials(result.data.token, result.data.refreshToken, userId)
                NetworkResult.Success(result.data.token)
            }

            is NetworkResult.Error -> result
        }
    }

    override suspend fun login(
        email: String,
        password: String,
        eventParams: EventParams,
        accountIds: List<String>
    ): IdmNetworkResult<IdmServerOk<Session>, IdmServerError> {
        // The same SignInType.EMAIL is given to loginAny and to the final conversion, so both tag
        // the result alike.
        return loginAny(
            loginType = SignInType.EMAIL,
            params = eventParams,
            accountIds = accountIds,
            call = {
                when (val tokens = authorizeAndExchange(OAuthRequestOverrides(username = email, password = password))) {
                    is NetworkResult.Error -> tokens
                    // The token answer carries no user, so the profile names the user the tokens
                    // are stored for.
                    is NetworkResult.Success -> when (val profileResponse = profileApi.getProfile(tokens.data.token, RequestOverrides())) {
                        is NetworkResult.Error -> profileResponse
                        is NetworkResult.Success -> {
                            val profile = profileResponse.data.profile
                            // A profile with no userId still saves the tokens, because orEmpty
                            // turns null into a value instead of failing the login.
                            sharedSettingsHelper.saveCredentials(tokens.data.token, tokens.data.refreshToken, profile.userId.orEmpty())
                            // The success result is built from the profile call, so its code, name
                            // and description are the profile response's and not the token
                            // exchange's.
                            NetworkResult.Success(
                                SessionResponseData(
                                    result = ServerResultData(
                                        profileResponse.data.result.code,
                                        profileResponse.data.result.name,
                                        profileResponse.data.result.description
                                    ),
                                    profile = profile.toProfile(),
                                )
                            )
                        }
                    }
                }
            }
        ).toNetworkResultWithSignInType(SignInType.EMAIL)
    }

    /**
     * The PKCE authorize (signed in as the overrides say) and the exchange of its code for tokens.
     */
    private suspend fun authorizeAndExchange(overrides: OAuthRequestOverrides): NetworkResult<OAuthResultToken, BaseIdentityException> {
        // PKCE: random verifier and its base64url-encoded SHA-256 challenge
        val codeVerifier = SecureRandom.nextBytes(28).joinToString("") { "%02x".format(it) }
        // 28 random bytes give a 56-character hex verifier. Its 32-byte digest encodes to 44
        // Base64 characters with one '=', and after the URL-safe swaps and padding removal the
        // challenge is 43 characters.
        val codeChallenge = Base64.encode(SHA256.digest(codeVerifier.encodeToByteArray()).bytes, false)
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")

        // The client id is the one set at start; the scope comes from the host's OAuth config.
        val clientId = IdentityApiConfig.defaultConfig.clientId().value
        // A missing scope ends the flow with ConfigurationException before any network call.
        val scope = IdentityMobileConfig.getAuthenticationConfig()?.oAuthConfig?.scope
            ?: return NetworkResult.Error(ConfigurationException("OAuth configuration is missing", null))

        return when (val result = oAuthAPI.authorize(clientId, scope, codeChallenge, overrides)) {
            is NetworkResult.Success -> {
                // Each query key keeps only its first value, and keys with no value are dropped.
                val authUrl = Url(result.data).url.parameters.toMap()
                    .mapNotNull { (key, values) -> values.firstOrNull()?.let { key to it } }
                    .toMap()

                // A redirect without a code parameter is reported as ConfigurationException, and
                // no exchange is attempted.
                val authCode = authUrl["code"]
                    ?: return NetworkResult.Error(ConfigurationException("Missing code in redirect URL", null))

                // The verifier must be the one whose challenge went to authorize, and the clientId
                // must match. This call's result is returned as it is.
                oAuthAPI.validateToken(clientId, authCode, codeVerifier)
            }

            is NetworkResult.Error -> {
                // An authorize error is passed back without trying an exchange.
                result
            }
        }
    }

}
