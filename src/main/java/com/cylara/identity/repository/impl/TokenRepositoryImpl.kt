package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.repository.TokenRepository

/**
 * Hands out the stored access token; an expired one is exchanged through the refresh-token grant
 * and the new credentials are saved before they are returned.
 */
@InternalIdentityApi
internal class TokenRepositoryImpl(
    private val sharedSettingsHelper: SharedSettingsHelper,
    private val oAuthAPI: OAuthAPI,
) : TokenRepository {

    /**
     * The stored token is returned only while the session is valid; otherwise the result is null,
     * even if a token is stored.
     */
    override suspend fun fetchToken(): String? =
        sharedSettingsHelper.accessToken?.takeIf { sharedSettingsHelper.isSessionValid() }

    override suspend fun refreshToken(): String? {
        fetchToken()?.let { return it }
        // Expired (or absent) access token: without a refresh token there is nothing to send.
        val refreshToken = sharedSettingsHelper.refreshToken ?: return null
        // Without a user id the new credentials cannot be saved, so no refresh is attempted.
        val userId = sharedSettingsHelper.userId ?: return null
        return when (val result = oAuthAPI.refreshAccessToken(refreshToken)) {
            is NetworkResult.Success -> {
                val token = result.data
                // When the answer has no new refresh token, the old one is kept.
                sharedSettingsHelper.saveCredentials(token.token, token.refreshToken ?: refreshToken, userId)
                token.token
            }
            is NetworkResult.Error -> null
        }
    }
}
