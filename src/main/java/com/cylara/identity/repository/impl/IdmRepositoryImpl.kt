package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.ProfileExtensions
import com.cylara.identity.model.FlowCompletionStatus
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.requests.UpdateProfileField
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Profile
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.repository.TokenRepository
import com.cylara.identity.ext.toNetworkResult
import com.cylara.identity.ext.toNetworkResultWithSignInType
import kotlinx.coroutines.CoroutineScope

@InternalIdentityApi
internal open class IdmRepositoryImpl(
    private val profileApi: ProfileApi,
    sharedSettingsHelper: SharedSettingsHelper,
    settingsProvider: RemoteConfigProvider,
    analyticsLogger: AnalyticsLogger,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val tokenRepository: TokenRepository,
    scope: CoroutineScope,
) : BaseAuthenticationRepository(
    settingsProvider, sharedSettingsHelper, analyticsLogger, scope
    ),
    IdmRepository {
    override suspend fun deleteProfile() = deleteProfileImpl()

    override suspend fun updateProfile(
        profile: Profile, eventParams: EventParams, isSmsConsentGranted: Boolean?
    ) = updateProfileImpl(profile, eventParams, isSmsConsentGranted)

    override suspend fun updatePassword(
        oldPassword: String, newPassword: String
    ) = updatePasswordImpl(oldPassword, newPassword)

    override suspend fun getProfile(eventParams: EventParams): NetworkResult<*> = getProfileImpl(eventParams)

    private suspend fun deleteProfileImpl(): NetworkResult<Boolean> {
        // A missing refresh token fails fast with missingToken, before any request. The other
        // operations follow the same rule.
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.Error(IdmServerError.missingToken())

        return when (val response = profileApi.fetchProfileStatus(refreshToken, RequestOverrides())) {
            is ApiNetworkResult.Success -> NetworkResult.Success(IdmServerOk(response.data.message(), true))
            is ApiNetworkResult.Error -> response.error.toNetworkResultWithSignInType(SignInType.UNKNOWN)
        }
    }

    private suspend fun getProfileImpl(eventParams: EventParams): NetworkResult<ProfileModel> {
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.Error(IdmServerError.missingToken())
        val currentProfile = sharedSettingsHelper.profile
        val result = profileApi.getProfile(refreshToken).toNetworkResult()
        if (result is NetworkResult.Success) {
            updateStoredProfile(result.data.body)
            // A null stored profile makes the left side null, so the comparison fails and the
            // change is reported as a user change. This covers the first fetch after sign-in.
            if (!(currentProfile?.userId().equals(result.data.body.userId()))) {
                onProfileChanged(result.data.body, isUserChanged = true)
            }
        }

        // The session is reverted only on 401 or 404, after any success handling. Other errors
        // return to the caller without touching the session.
        if (result is NetworkResult.Error && result.error.statusCode in listOf(401, 404)) {
            revertUserSession(eventParams)
        }

        return result
    }

    private suspend fun updatePasswordImpl(oldPassword: String, newPassword: String): NetworkResult<*> {
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.Error(IdmServerError.missingToken())
        val profile = sharedSettingsHelper.profile
        // With no stored profile, empty login id and email are sent instead of failing locally.
        return when (val result = profileApi.updateProfile(
            refreshToken, profile?.loginId.orEmpty(), profile?.email.orEmpty(), oldPassword, newPassword,
            RequestOverrides()
        )) {
            is ApiNetworkResult.Success -> {
                // The cache is overwritten only on success, so a failed password change leaves the
                // stored profile as it was.
                sharedSettingsHelper.saveProfile(result.data.profile())
                result.toNetworkResult()
            }

            is ApiNetworkResult.Error -> result.toNetworkResult()
        }
    }

    private suspend fun updateProfileImpl(
        profile: Profile, eventParams: EventParams, isSmsConsentGranted: Boolean?
    ): NetworkResult<*> {
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.Error(IdmServerError.missingToken())

        // Consent is sent before the fetch and update, and whatever the update's outcome. A null
        // value skips it.
        isSmsConsentGranted?.let {
            sendSmsConsent(it, profile)
        }

        // The profile is fetched fresh so the diff below is made against server state rather than
        // the cached copy. This fetch can also revert the session on 401/404, using DEFAULT event
        // params rather than the caller's.
        val getResult = getProfileImpl(EventParams.DEFAULT)

        if (getResult is NetworkResult.Success) {
            // Each entry of UpdateProfileField contributes a change only when compare returns
            // non-null. Entry order decides the order of updateFields.
            val updateFields = UpdateProfileField.entries.mapNotNull {
                it.compare(
                    getResult.data.body, profile
                )
            }
            // When no field differs, no update request is sent and the fetched profile comes back
            // as the result.
            if (updateFields.isEmpty()) return getResult
            when (val result = profileApi.updateAddresses(
                refreshToken, getResult.data.body.profileId(), updateFields, RequestOverrides()
            )) {
                is ApiNetworkResult.Success -> {
                    val profileResult = result.data.profile()
                    // The flow status is recomputed from the server's returned profile, against
                    // the remotely configured required fields.
                    sharedSettingsHelper.setFlowStatus(
                        FlowCompletionStatus.fromBoolean(
                            ProfileExtensions.hasAllFieldsFilled(
                                profileResult, remoteConfigDataSource.firstPartyDataInputFields
                            )
                        )
                    )
                    updateStoredProfile(profileResult)
                    analyticsLogger.logProfileUpdate(eventParams, updateFields)
                }

                is ApiNetworkResult.Error -> {
                    return result.toNetworkResult()
                }
            }
            // Reached only after updateAddresses succeeded, the Error branch having returned
            // earlier; the stored profile and flow status are already updated by this point.
            return result.toNetworkResult()
        }

        return getResult
    }

    private suspend fun getOneTrustToken(): String? {
        val consentId = sharedSettingsHelper.deviceId
        // A stored device id is returned as is. Otherwise the result is always null, and on a
        // successful call the stored refresh token is cleared as well.
        return if (consentId != null) {
            consentId
        } else {
            val refreshToken = (tokenRepository.refreshToken()) ?: return null
            when (val response = profileApi.deleteProfile(refreshToken, RequestOverrides())) {
                is ApiNetworkResult.Success -> {
                    response.data
                    sharedSettingsHelper.setRefreshToken(null)
                    null
                }

                is ApiNetworkResult.Error -> null
            }
        }
    }
}
