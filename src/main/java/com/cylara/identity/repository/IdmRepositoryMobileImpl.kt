package com.cylara.identity.repository

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.toNetworkResult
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
class IdmRepositoryMobileImpl(
    private val profileApi: ProfileApi,
    sharedSettingsHelper: SharedSettingsHelper,
    remoteConfigProvider: RemoteConfigProvider,
    analyticsLogger: AnalyticsLogger,
    remoteConfigDataSource: RemoteConfigDataSource,
    tokenRepository: TokenRepository,
    coroutineScope: CoroutineScope,
): IdmRepositoryImpl(profileApi, sharedSettingsHelper, remoteConfigProvider, analyticsLogger, remoteConfigDataSource, tokenRepository, coroutineScope), IdmRepositoryMobile {

    /**
     * Sends the IDM a request to change the user's password.
     *
     * Verifies first, then changes the password with the forced token
     * from the verification response.
     */
    override suspend fun createNewPassword(
        token: String,
        currentPassword: String,
        confirmPassword: String,
    ): Any? {

        // Step 1: Verify token
        val requestOverrides = RequestOverrides()
        // Argument order is confirmPassword then currentPassword; it differs from this method's
        // parameter order, so reorder with care.
        val result = when (val tokenForcedResult = profileApi.verifyProfile(confirmPassword, currentPassword, requestOverrides)) {
            is NetworkResult.Success -> {
                val verifyResponse = (tokenForcedResult.data)
                // Step 2: Change password
                val changeResult = profileApi.changeProfileField(
                    verifyResponse.data.tokenForced,
                    currentPassword,
                    token,
                    RequestOverrides()
                )
                changeResult
            }

            is NetworkResult.Error -> {
                tokenForcedResult
            }
        }

        // On success, store the user id and profile and update the session
        if (result is NetworkResult.Success) {
            val sessionData = result.data
            sharedSettingsHelper.userId = sessionData.user.id
            sharedSettingsHelper.saveProfile(sessionData.profile)

            // Runs after the profile is saved, so session listeners see the new profile.
            onSessionUpdated(sessionData.profile)
        }

        // Both branches converge here, so success and error share one return conversion.
        return result.toNetworkResult()
    }
}
