/*
 * Runs this app's session sign-ins, registrations, refresh, validation and sign-out against the
 * session, profile and OAuth APIs. Each public flow hands its network calls to the inherited
 * loginAny or registerAny as lambdas, then converts the outcome with
 * toNetworkResultWithSignInType, using the same SignInType given to the helper. Every
 * session-based sign-in pipes its response through withOAuthTokens, so a sign-in succeeds only
 * after the OAuth code exchange, and that success writes sessionId into sharedSettingsHelper.
 * signOut and sendEvent both end a session through revertUserSession. The sharedSettingsHelper and
 * coroutineScope they use are passed up to BaseAuthenticationRepository and used from it.
 */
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
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.SessionApi
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.ServerResultData
import com.cylara.identity.network.responses.ServerSessionData
import com.cylara.identity.network.responses.Session
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.network.responses.SessionResponseData
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.repository.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Four constructor arguments (configuration provider, settings helper, analytics logger and
 * coroutine scope) go only to the base class. The APIs and the token and OAuth repositories are
 * kept here as private fields.
 */
@InternalIdentityApi
internal class SessionRepositoryImpl(
    private val sessionApi: SessionApi,
    private val profileApi: ProfileApi,
    private val oAuthApi: OAuthAPI,
    configurationProvider: RemoteConfigProvider,
    sharedSettingsHelper: SharedSettingsHelper,
    analyticsLogger: AnalyticsLogger,
    private val tokenRepository: TokenRepository,
    private val oAuthRepository: OAuthRepository,
    coroutineScope: CoroutineScope
) : BaseAuthenticationRepository(
    sharedSettingsHelper = sharedSettingsHelper,
    remoteConfigProvider = configurationProvider,
    analyticsLogger = analyticsLogger,
    coroutineScope = coroutineScope
), SessionRepository {

    /**
     * A session sign-in also gets the OAuth tokens for its session (PKCE authorize with the session
     * token), stored for the signed-in user; without them the sign-in fails. The session token is
     * kept too, for the logout on sign-out.
     */
    private suspend fun ApiNetworkResult<SessionResponse, BaseIdentityException>.withOAuthTokens(): ApiNetworkResult<SessionResponse, BaseIdentityException> {
        // An error response is returned untouched, so the caller's failure handling sees the
        // original API error and nothing is stored.
        if (this !is ApiNetworkResult.Success) return this
        val sessionToken = data.session?.token
        val userId = data.profile?.userId
        // Both values are needed for the exchange, so a blank or missing one turns a successful
        // response into a ParseException error. For example, a response with a session but no
        // profile fails the sign-in.
        if (sessionToken.isNullOrBlank() || userId.isNullOrBlank()) return ApiNetworkResult.Error(ParseException(null))
        // The exchange's own payload is discarded. On success the original session response is
        // returned and sessionId is saved. On failure the exchange error replaces the sign-in
        // result, and sessionId is left as it was.
        return when (val tokens = oAuthRepository.exchangeAuthCode(sessionToken, userId)) {
            is ApiNetworkResult.Success -> also { sharedSettingsHelper.sessionId = sessionToken }
            is ApiNetworkResult.Error -> tokens
        }
    }

    /**
     * A null result from refreshToken returns false at once, with no validation call and no
     * revert.
     */
    override suspend fun sendEvent(eventParams: EventParams): Boolean {
        val idToken = tokenRepository.refreshToken() ?: return false

        // A successful validation yields the server's result code. An ApiException yields its HTTP
        // status. Any other error yields 0, which counts as valid below, so a timeout keeps the
        // session.
        val statusCode = when (val result = sessionApi.validate(
            sessionToken = idToken,
            requestOverride = RequestOverrides()
        )) {
            is ApiNetworkResult.Success -> result.data.result.code
            is ApiNetworkResult.Error -> (result.error as? ApiException)?.statusCode ?: 0
        }

        // Only a 401 marks the stored session as no longer valid
        val isValid = statusCode != 401
        val response = ApiNetworkResult.Success(isValid)

        // The session is reverted with the caller's event params before false is returned.
        if (!isValid) {
            revertUserSession(eventParams)
        }

        return response.unwrap()
    }

    override suspend fun createSession(
        idToken: String,
        email: String,
        eventParams: EventParams,
        guidToConnectedProfileId: MutableList<String>
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // Google sign-in with the given email and ID token. The mutable account id list is passed
        // through as is.
        return loginAny(
            loginType = SignInType.GOOGLE,
            params = eventParams,
            accountIds = guidToConnectedProfileId,
            call = {
                sessionApi.getSessionWithGoogle(
                    email,
                    idToken,
                    RequestOverrides()
                ).withOAuthTokens()
            }
        ).toNetworkResultWithSignInType(SignInType.GOOGLE)
    }

    override suspend fun registerAccount(
        email: String,
        password: String,
        eventParams: EventParams,
        requiresVerification: Boolean,
        registration: FirstPartyRegistrationData,
        guidToConnectedProfileId: ArrayList<String>?
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // Email registration: registerFirstParty creates the account, then getSession signs in
        // with the same email and password. requiresVerification is forwarded as smsOptIn, and a
        // null id list becomes a new empty list.
        return registerAny(
            signInType = SignInType.EMAIL,
            eventParams = eventParams,
            smsOptIn = requiresVerification,
            accountIds = guidToConnectedProfileId ?: arrayListOf(),
            registrationRequest = {
                profileApi.registerFirstParty(
                    email = email,
                    password = password,
                    registration = registration,
                    overrides = RequestOverrides()
                )
            },
            loginRequest = {
                sessionApi.getSession(
                    email,
                    password,
                    RequestOverrides()
                ).withOAuthTokens()
            }
        ).toNetworkResultWithSignInType(SignInType.EMAIL)
    }

    override suspend fun refreshSession(
        idToken: String?,
        eventParams: EventParams
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // Cross-app refresh: no account ids are passed, and the tagged sign-in type is
        // CROSS_AUTHENTICATION. The response is built here rather than piped through
        // withOAuthTokens, so sessionId is not written on this path.
        return loginAny(
            loginType = SignInType.CROSS_AUTHENTICATION,
            params = eventParams,
            accountIds = emptyList(),
            call = {
                // A sibling app's token is its refresh token (SharedIdentitySDK.getCrossAppToken),
                // redeemed here for this app's own tokens. Without one the stored session is used;
                // with neither, nothing is sent.
                val redeemed = idToken?.let { sibling ->
                    when (val tokens = oAuthApi.refreshAccessToken(sibling)) {
                        is ApiNetworkResult.Success -> tokens.data
                        is ApiNetworkResult.Error -> return@loginAny tokens
                    }
                }
                val token = redeemed?.token ?: tokenRepository.refreshToken()
                    ?: return@loginAny ApiNetworkResult.Error(ConfigurationException("Session token is missing", null))
                when (val profileResponse = profileApi.getProfile(
                    accessToken = token,
                    overrides = RequestOverrides()
                )) {
                    is ApiNetworkResult.Success -> {
                        // Redeemed tokens are stored for the user the profile names.
                        redeemed?.let { sharedSettingsHelper.saveCredentials(it.token, it.refreshToken ?: idToken, profileResponse.data.profile.userId.orEmpty()) }
                        // The result code, name and description are copied from the profile
                        // response. The token that fetched the profile, either redeemed or
                        // refreshed, is reported as the session token.
                        ApiNetworkResult.Success(
                            SessionResponseData(
                                result = ServerResultData(
                                    profileResponse.data.result.code,
                                    profileResponse.data.result.name,
                                    profileResponse.data.result.description
                                ),
                                profile = profileResponse.data.profile.toProfile(),
                                session = ServerSessionData(token),
                            )
                        )
                    }
                    is ApiNetworkResult.Error -> profileResponse
                }
            }
        ).toNetworkResultWithSignInType(SignInType.CROSS_AUTHENTICATION)
    }

    override suspend fun updateAccount(
        idToken: String,
        email: String,
        eventParams: EventParams,
        requiresVerification: Boolean,
        userAccountUpdate: FirstPartyRegistrationData,
        guidToConnectedProfileId: ArrayList<String>?
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // Apple registration: the same idToken is sent as both accessToken and appleToken to
        // createWithApple, then getSessionWithApple signs in by email. A null id list becomes
        // empty.
        return registerAny(
            signInType = SignInType.APPLE,
            eventParams = eventParams,
            smsOptIn = requiresVerification,
            accountIds = guidToConnectedProfileId ?: arrayListOf(),
            registrationRequest = {
                profileApi.createWithApple(
                    accessToken = idToken,
                    appleToken = idToken,
                    registrationData = userAccountUpdate,
                    overrides = RequestOverrides()
                )
            },
            loginRequest = {
                sessionApi.getSessionWithApple(
                    email,
                    RequestOverrides()
                ).withOAuthTokens()
            }
        ).toNetworkResultWithSignInType(SignInType.APPLE)
    }

    override suspend fun createSessionWithCode(
        email: String,
        otc: String,
        event: EventParams,
        guidToConnectedProfileId: ArrayList<String>?
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // The one-time code goes into the getSession call in the same position registerAccount
        // uses for the password. The result is tagged EMAIL, and a null id list becomes an empty
        // one.
        return loginAny(
            loginType = SignInType.EMAIL,
            params = event,
            accountIds = guidToConnectedProfileId.orEmpty(),
            call = {
                sessionApi.getSession(
                    email,
                    otc,
                    RequestOverrides()
                ).withOAuthTokens()
            }
        ).toNetworkResultWithSignInType(SignInType.EMAIL)
    }

    override suspend fun updateProfile(
        authorization: String,
        eventParams: EventParams,
        guidToConnectedProfileId: MutableList<String>?
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // Apple sign-in with no registration step: the authorization string alone is sent to
        // getSessionWithApple, and the result is tagged APPLE.
        return loginAny(
            loginType = SignInType.APPLE,
            params = eventParams,
            accountIds = guidToConnectedProfileId.orEmpty(),
            call = {
                sessionApi.getSessionWithApple(
                    authorization,
                    RequestOverrides()
                ).withOAuthTokens()
            }
        ).toNetworkResultWithSignInType(SignInType.APPLE)
    }

    /**
     * The credentials are read before the stored session is cleared: the session token (kept by
     * session sign-ins; OAuth password sign-ins have none) is logged out, the refresh and access
     * tokens are revoked, each in the shared scope without waiting.
     */
    override suspend fun signOut(event: SignOutEventParams) {
        // sessionId is tested with isNotBlank, while the two token values are tested with
        // isNullOrBlank, because they may be null.
        val sessionToken = sharedSettingsHelper.sessionId
        val refreshToken = sharedSettingsHelper.refreshToken
        // Despite its name, guid holds the stored access token. It is revoked the same way as the
        // refresh token.
        val guid = sharedSettingsHelper.accessToken

        revertUserSession(event)

        if (sessionToken.isNotBlank()) {
            // Each launched call is not awaited, so signOut returns before the server calls
            // finish. Their results and failures are not seen here, and a blank value skips its
            // call.
            coroutineScope.launch {
                sessionApi.logout(sessionToken, RequestOverrides())
            }
        }

        if (!refreshToken.isNullOrBlank()) {
            coroutineScope.launch {
                oAuthApi.revokeOauthToken(refreshToken, OAuthRequestOverrides())
            }
        }

        if (!guid.isNullOrBlank()) {
            coroutineScope.launch {
                oAuthApi.revokeOauthToken(guid, OAuthRequestOverrides())
            }
        }
    }

    override suspend fun linkAccount(
        slug: String,
        referencedGuid: String,
        eventParams: EventParams,
        requiresVerification: Boolean,
        userAccountUpdate: FirstPartyRegistrationData,
        guidToConnectedProfileId: ArrayList<String>?,
    ): NetworkResult<IdmServerOk<Session>, IdmServerError> {
        // Google registration: createWithGoogle receives referencedGuid and slug, then
        // getSessionWithGoogle receives them in the positions createSession uses for email and ID
        // token. requiresVerification is forwarded as smsOptIn.
        return registerAny(
            signInType = SignInType.GOOGLE,
            eventParams = eventParams,
            smsOptIn = requiresVerification,
            accountIds = guidToConnectedProfileId ?: arrayListOf(),
            registrationRequest = {
                profileApi.createWithGoogle(
                    referencedGuid,
                    slug,
                    registrationData = userAccountUpdate,
                    overrides = RequestOverrides()
                )
            },
            loginRequest = {
                sessionApi.getSessionWithGoogle(
                    referencedGuid,
                    slug,
                    RequestOverrides()
                ).withOAuthTokens()
            }
        ).toNetworkResultWithSignInType(SignInType.GOOGLE)
    }
}
