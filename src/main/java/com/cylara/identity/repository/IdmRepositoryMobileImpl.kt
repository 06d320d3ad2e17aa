package com.cylara.identity.repository

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.toNetworkResult
import com.cylara.identity.ext.toNetworkResultWithSignInType
import com.cylara.identity.ext.toProfileModel
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.repository.impl.IdmRepositoryImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Mobile implementation of the IDM Repository that handles user profile management
 * and password operations.
 */
internal class IdmRepositoryMobileImpl(
    private val profileApi: ProfileApi,
    sharedSettingsHelper: SharedSettingsHelper,
    remoteConfigProvider: RemoteConfigProvider,
    analyticsLogger: AnalyticsLogger,
    remoteConfigDataSource: RemoteConfigDataSource,
    tokenRepository: TokenRepository,
    coroutineScope: CoroutineScope,
    private val oAuthRepository: OAuthRepository,
): IdmRepositoryImpl(profileApi, sharedSettingsHelper, remoteConfigProvider, analyticsLogger, remoteConfigDataSource, tokenRepository, coroutineScope), IdmRepositoryMobile {

    /**
     * Sets the password of the account a reset link names: [token] is the new password,
     * [currentPassword] the account's e-mail and [confirmPassword] the link's reset token.
     *
     * Verifies the link first, then sets the password with it; the answer is a session, whose
     * OAuth tokens sign the user in.
     */
    override suspend fun createNewPassword(
        token: String,
        currentPassword: String,
        confirmPassword: String,
    ): Any? {

        // Step 1: Verify token
        val requestOverrides = RequestOverrides()
        val result = when (val tokenForcedResult = profileApi.getPasswordResetToken(currentPassword, confirmPassword, requestOverrides)) {
            is NetworkResult.Success -> {
                // Step 2: Change password
                profileApi.createNewPassword(confirmPassword, currentPassword, token, RequestOverrides())
            }

            is NetworkResult.Error -> {
                return tokenForcedResult.error.toNetworkResult(SignInType.UNKNOWN)
            }
        }

        // On success, store the user id and profile and sign the session in
        if (result is NetworkResult.Success) {
            val sessionData = result.data
            val profile = sessionData.profile
            val sessionToken = sessionData.session?.token
            if (profile != null && sessionToken != null) {
                sharedSettingsHelper.userId = profile.userId
                sharedSettingsHelper.saveProfile(profile.toProfileModel())
                when (val tokens = oAuthRepository.exchangeAuthCode(sessionToken, profile.userId.orEmpty())) {
                    is NetworkResult.Success -> sharedSettingsHelper.sessionId = sessionToken
                    is NetworkResult.Error -> return tokens.error.toNetworkResult(SignInType.UNKNOWN)
                }
            }
        }

        // Both branches converge here, so success and error share one return conversion.
        return result.toNetworkResultWithSignInType(SignInType.UNKNOWN)
    }
}
