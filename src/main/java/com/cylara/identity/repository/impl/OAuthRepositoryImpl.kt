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
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.TokenRepository

import io.ktor.util.toMap

import korlibs.crypto.SHA256
import korlibs.crypto.SecureRandom
import korlibs.encoding.Base64

import kotlinx.coroutines.CoroutineScope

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
    override suspend fun exchangeAuthCode(code: String): NetworkResult<String, BaseIdentityException> {
        // A token already held short-circuits the whole authorization flow, so no request is made.
        tokenRepository.fetchToken()?.let { return NetworkResult.Success(it) }

        // Authorization needs the stored user id; without it no request is sent.
        val userId = sharedSettingsHelper.userId
            ?: return NetworkResult.Error(ConfigurationException("Session token is missing", null))

        // PKCE: random verifier and its base64url-encoded SHA-256 challenge
        val codeVerifier = SecureRandom.nextBytes(28).joinToString("") { "%02x".format(it) }
        // 28 random bytes give a 56-character hex verifier; its 32-byte digest encodes to 44
        // Base64 characters, 43 once the trailing "=" is stripped.
        val codeChallenge = Base64.encode(SHA256.digest(codeVerifier.encodeToByteArray()).bytes, false)
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")

        // The client id is the one set at start; the scope comes from the host's OAuth config.
        val clientId = IdentityApiConfig.defaultConfig.clientId().value
        val scope = IdentityMobileConfig.getAuthenticationConfig()?.oAuthConfig?.scope
            ?: return NetworkResult.Error(ConfigurationException("OAuth configuration is missing", null))

        return when (val result = oAuthAPI.authorize(clientId, scope, codeChallenge, OAuthRequestOverrides())) {
            is NetworkResult.Success -> {
                // Only the first value of each query parameter is kept, so repeated keys lose
                // their later values.
                val authUrl = Url(result.data).url.parameters.toMap()
                    .mapNotNull { (key, values) -> values.firstOrNull()?.let { key to it } }
                    .toMap()

                val authCode = authUrl["code"]
                    ?: return NetworkResult.Error(ConfigurationException("Missing code in redirect URL", null))

                // The verifier sent here must be the same one the challenge was derived from.
                when (val exchangeResult = oAuthAPI.validateToken(clientId, authCode, codeVerifier)) {
                    is NetworkResult.Error -> exchangeResult
                    is NetworkResult.Success -> exchangeResult.data.let {
                        // Credentials are stored before the token is returned, so later fetchToken
                        // calls can reuse them.
                        sharedSettingsHelper.saveCredentials(it.token, it.refreshToken, userId)
                        NetworkResult.Success(it.token)
                    }
                }
            }

            is NetworkResult.Error -> {
                // Authorization errors pass through unchanged.
                result
            }
        }
    }

}
