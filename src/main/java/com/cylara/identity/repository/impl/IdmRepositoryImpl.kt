package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.hasAllFieldsFilled
import com.cylara.identity.ext.toProfileModel
import com.cylara.identity.model.FlowCompletionStatus
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.network.parser.encodeJson
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Profile
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.repository.TokenRepository
import com.cylara.identity.ext.toNetworkResult
import com.cylara.identity.ext.toProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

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

    override suspend fun saveProfile(
        profile: Profile, eventParams: EventParams, loadSession: Boolean?
    ) = updateProfileImpl(profile, eventParams, loadSession)

    override suspend fun changePassword(
        oldPassword: String, newPassword: String
    ) = updatePasswordImpl(oldPassword, newPassword)

    override suspend fun fetchCurrentProfile() = getProfileImpl(EventParams.DEFAULT)

    override suspend fun fetchProfile(eventParams: EventParams) = getProfileImpl(eventParams)

    private suspend fun deleteProfileImpl(): NetworkResult<IdmServerOk<Boolean>, IdmServerError> {
        // A missing access token fails fast with a ConfigurationException (a NetworkError), before
        // any request. The other operations follow the same rule.
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.NetworkError(ConfigurationException("Access token is missing", null))

        return when (val response = profileApi.deleteProfile(refreshToken, RequestOverrides())) {
            is ApiNetworkResult.Success -> NetworkResult.Success(IdmServerOk(response.data.result.name, true))
            is ApiNetworkResult.Error -> response.error.toNetworkResult(SignInType.UNKNOWN)
        }
    }

    private suspend fun getProfileImpl(eventParams: EventParams): NetworkResult<IdmServerOk<ProfileModel>, IdmServerError> {
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.NetworkError(ConfigurationException("Access token is missing", null))
        val currentProfile = sharedSettingsHelper.profile
        val result = profileApi.getProfile(refreshToken, RequestOverrides()).toNetworkResult()
        if (result is NetworkResult.Success) {
            sharedSettingsHelper.saveProfile(result.data.body)
            // A null stored profile makes the left side null, so the comparison fails and the
            // change is reported as a user change. This covers the first fetch after sign-in.
            if (currentProfile?.userId != result.data.body.userId) {
                updateIdentityAnalytics(result.data.body, userChanged = true)
            }
        }

        // The session is reverted only on 401 or 404, after any success handling. Other errors
        // return to the caller without touching the session.
        if (result is NetworkResult.Error && result.error.result in listOf(401, 404)) {
            revertUserSession(eventParams)
        }

        return result
    }

    private suspend fun updatePasswordImpl(oldPassword: String, newPassword: String): NetworkResult<IdmServerOk<ProfileModel>, IdmServerError> {
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.NetworkError(ConfigurationException("Access token is missing", null))
        val profile = sharedSettingsHelper.profile
        // With no stored profile, empty user id and email are sent instead of failing locally.
        // The new password goes as a JSON-patch operation on /password; the old one re-authenticates.
        val passwordPatch = buildJsonArray {
            addJsonObject { put("op", "replace"); put("path", "/password"); put("value", newPassword) }
        }.toString()
        return when (val result = profileApi.updatePassword(
            refreshToken, profile?.userId.orEmpty(), profile?.email.orEmpty(), oldPassword, passwordPatch,
            RequestOverrides()
        )) {
            is ApiNetworkResult.Success -> {
                // The cache is overwritten only on success, so a failed password change leaves the
                // stored profile as it was.
                sharedSettingsHelper.saveProfile(result.data.profile)
                result.toNetworkResult()
            }

            is ApiNetworkResult.Error -> result.toNetworkResult()
        }
    }

    private suspend fun updateProfileImpl(
        profile: Profile, eventParams: EventParams, isSmsConsentGranted: Boolean?
    ): NetworkResult<IdmServerOk<ProfileModel>, IdmServerError> {
        val refreshToken = (tokenRepository.refreshToken())
            ?: return NetworkResult.NetworkError(ConfigurationException("Access token is missing", null))

        // Consent is sent before the fetch and update, and whatever the update's outcome. A null
        // value skips it.
        isSmsConsentGranted?.let {
            sendSmsConsent(it, profile.toProfileModel())
        }

        // The profile is fetched fresh so the comparison below is made against server state rather than
        // the cached copy. This fetch can also revert the session on 401/404, using DEFAULT event
        // params rather than the caller's.
        val getResult = getProfileImpl(EventParams.DEFAULT)

        if (getResult is NetworkResult.Success) {
            // When nothing differs from the fetched profile, no update request is sent and the
            // fetched profile comes back as the result.
            if (getResult.data.body.toProfile() == profile) return getResult
            // The profile goes whole, as JSON under "profile", with no field operations.
            val result = profileApi.updateProfile(
                refreshToken, encodeJson(Profile.serializer(), profile, true), arrayListOf(), RequestOverrides()
            )
            when (result) {
                is ApiNetworkResult.Success -> {
                    val profileResult = result.data.profile
                    // The flow status is recomputed from the server's returned profile, against
                    // the remotely configured required fields.
                    sharedSettingsHelper.setFlowStatus(
                        FlowCompletionStatus.fromBoolean(
                            profileResult.hasAllFieldsFilled(remoteConfigDataSource.getFirstPartyDataInputFields())
                        )
                    )
                    sharedSettingsHelper.saveProfile(profileResult)
                    analyticsLogger.logProfileUpdate(eventParams, emptyList())
                }

                is ApiNetworkResult.Error -> {
                    return result.toNetworkResult()
                }
            }
            // Reached only after the update succeeded, the Error branch having returned earlier;
            // the stored profile and flow status are already updated by this point.
            return result.toNetworkResult()
        }

        return getResult
    }
}
