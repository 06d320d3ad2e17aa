package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.toNetworkResultWithSignInType
import com.cylara.identity.ext.toProfile
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.SessionApi
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.ProfileResponse
import com.cylara.identity.network.responses.ServerResultData
import com.cylara.identity.network.responses.ServerSessionData
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.network.responses.SessionResponseData
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.repository.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@InternalIdentityApi
internal class SessionRepositoryImpl(
    private val sessionApi: SessionApi,
    private val profileApi: ProfileApi,
    private val oAuthApi: OAuthAPI,
    configurationProvider: RemoteConfigProvider,
    sharedSettingsHelper: SharedSettingsHelper,
    analyticsLogger: AnalyticsLogger,
    private val tokenRepository: TokenRepository,
    coroutineScope: CoroutineScope
) : BaseAuthenticationRepository(
    sharedSettingsHelper = sharedSettingsHelper,
    configurationProvider = configurationProvider,
    analyticsLogger = analyticsLogger,
    coroutineScope = coroutineScope
), SessionRepository {

    override suspend fun validateSession(eventParams: EventParams): Boolean {
        val idToken = tokenRepository.refreshToken() ?: return false

        val statusCode = when (val result = sessionApi.fetchSession(
            token = idToken,
            requestOverrides = RequestOverrides()
        )) {
            is NetworkResult.Success -> result.data.result.code
            is NetworkResult.Error -> (result.error as? ApiException)?.statusCode ?: 0
        }

        // Only a 401 marks the stored session as no longer valid
        val isValid = statusCode != 401
        val response = NetworkResult.Success(isValid)

        if (!isValid) {
            revertUserSession(eventParams)
        }

        return response.unwrap()
    }

    override suspend fun getSessionWithGoogle(
        idToken: String,
        email: String,
        eventParams: EventParams,
        guidToConnectedProfileId: List<String>
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return loginAny(
            signInType = SignInType.GOOGLE,
            eventParams = eventParams,
            guidToProfileIds = guidToConnectedProfileId,
            apiBlock = {
                sessionApi.linkAccount(
                    email,
                    idToken,
                    RequestOverrides()
                )
            }
        ).toNetworkResultWithSignInType(SignInType.GOOGLE)
    }

    override suspend fun register(
        email: String,
        password: String,
        eventParams: EventParams,
        requiresVerification: Boolean,
        registration: FirstPartyRegistrationData,
        guidToConnectedProfileId: ArrayList<String>
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return registerAny(
            signInType = SignInType.EMAIL,
            eventParams = eventParams,
            requiresVerification = requiresVerification,
            guidToConnectedProfileId = guidToConnectedProfileId,
            profileApiBlock = {
                profileApi.registerFirstParty(
                    email = email,
                    password = password,
                    registration = registration
                )
            },
            sessionApiBlock = {
                sessionApi.verifyOtc(
                    email,
                    password,
                    RequestOverrides()
                )
            }
        ).toNetworkResultWithSignInType(SignInType.EMAIL)
    }

    override suspend fun getSessionWithToken(
        idToken: String,
        eventParams: EventParams
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return loginAny(
            signInType = SignInType.CROSS_AUTHENTICATION,
            eventParams = eventParams,
            guidToProfileIds = emptyList(),
            apiBlock = {
                profileApi.getProfile(
                    authorization = idToken
                ).map { profileResponse ->
                    SessionResponseData(
                        result = ServerResultData(
                            profileResponse.result.code,
                            profileResponse.result.message,
                            profileResponse.result.description
                        ),
                        sessionStatus = profileResponse.sessionStatus,
                        profile = profileResponse.profileModel.toProfile(),
                        session = ServerSessionData(idToken),
                    )
                }
            }
        ).toNetworkResultWithSignInType(SignInType.CROSS_AUTHENTICATION)
    }

    override suspend fun registerWithApple(
        idToken: String,
        email: String,
        eventParams: EventParams,
        requiresVerification: Boolean,
        userAccountUpdate: FirstPartyRegistrationData,
        guidToConnectedProfileId: ArrayList<String>
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return registerAny(
            signInType = SignInType.APPLE,
            eventParams = eventParams,
            requiresVerification = requiresVerification,
            guidToConnectedProfileId = guidToConnectedProfileId,
            profileApiBlock = {
                profileApi.updateFirstParty(
                    authorization = idToken,
                    email = email,
                    registration = userAccountUpdate,
                    requestOverrides = RequestOverrides()
                )
            },
            sessionApiBlock = {
                sessionApi.refreshSession(
                    sessionToken = idToken,
                    RequestOverrides()
                )
            }
        ).toNetworkResultWithSignInType(SignInType.APPLE)
    }

    override suspend fun getSession(
        email: String,
        otc: String,
        event: EventParams,
        guidToConnectedProfileId: ArrayList<String>
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return loginAny(
            signInType = SignInType.EMAIL,
            eventParams = event,
            guidToProfileIds = guidToConnectedProfileId,
            apiBlock = {
                sessionApi.verifyOtc(
                    email,
                    otc,
                    RequestOverrides()
                )
            }
        ).toNetworkResultWithSignInType(SignInType.EMAIL)
    }

    override suspend fun getSessionWithApple(
        authorization: String,
        eventParams: EventParams,
        guidToConnectedProfileId: List<String>
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return loginAny(
            signInType = SignInType.APPLE,
            eventParams = eventParams,
            guidToProfileIds = guidToConnectedProfileId,
            apiBlock = {
                sessionApi.refreshSession(
                    sessionToken = authorization,
                    RequestOverrides()
                )
            }
        ).toNetworkResultWithSignInType(SignInType.APPLE)
    }

    override suspend fun logout(event: SignOutEventParams) {
        val oid = sharedSettingsHelper.userId
        val refreshToken = sharedSettingsHelper.refreshToken
        val guid = sharedSettingsHelper.accessToken

        revertSignOutSession(event)

        if (!oid.isNullOrBlank()) {
            coroutineScope.launch {
                sessionApi.closeSession(oid, requestOverrides = RequestOverrides())
            }
        }

        if (!refreshToken.isNullOrBlank()) {
            coroutineScope.launch {
                oAuthApi.refreshToken(refreshToken, OAuthRequestOverrides())
            }
        }

        if (!guid.isNullOrBlank()) {
            coroutineScope.launch {
                oAuthApi.refreshToken(guid, OAuthRequestOverrides())
            }
        }
    }

    override suspend fun registerWithGoogle(
        slug: String,
        referencedGuid: String,
        eventParams: EventParams,
        requiresVerification: Boolean,
        userAccountUpdate: FirstPartyRegistrationData,
        guidToConnectedProfileId: ArrayList<String>,
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return registerAny(
            signInType = SignInType.GOOGLE,
            eventParams = eventParams,
            requiresVerification = requiresVerification,
            guidToConnectedProfileId = guidToConnectedProfileId,
            profileApiBlock = {
                profileApi.submitRegistration(
                    referencedGuid,
                    slug,
                    registration = userAccountUpdate,
                    requestOverrides = RequestOverrides()
                )
            },
            sessionApiBlock = {
                sessionApi.linkAccount(
                    referencedGuid,
                    slug,
                    RequestOverrides()
                )
            }
        ).toNetworkResultWithSignInType(SignInType.GOOGLE)
    }
}
