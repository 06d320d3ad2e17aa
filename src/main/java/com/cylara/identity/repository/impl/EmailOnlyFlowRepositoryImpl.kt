/*
 * Runs the e-mail-only sign-up and one-time-code sign-in on top of the profile and session APIs,
 * turning the API layer's NetworkResult into the identity module's NetworkResult that callers
 * receive. Registration calls the profile API directly, then on success stores the caller's extras
 * as strings under the new user's id and reports analytics. Code sign-in is handed to the
 * SessionRepository, while requesting a code goes straight to the session API. The settings
 * helper, analytics logger and identity-analytics update come from BaseAuthenticationRepository,
 * which receives the remaining constructor arguments.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.ext.toNetworkResult
import com.cylara.identity.ext.toNetworkResultWithSignInType
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.SessionApi
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.OneTimeCodeAuthContext
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.network.responses.Session
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.repository.EmailOnlyFlowRepository

import kotlinx.coroutines.CoroutineScope

@InternalIdentityApi
internal class EmailOnlyFlowRepositoryImpl(
    val sessionApi: SessionApi,
    val profileApi: ProfileApi,
    private val sessionRepository: SessionRepository,
    remoteConfigProvider: RemoteConfigProvider,
    sharedSettingsHelper: SharedSettingsHelper,
    analyticsLogger: AnalyticsLogger,
    coroutineScope: CoroutineScope
) : BaseAuthenticationRepository(
    remoteConfigProvider,
    sharedSettingsHelper,
    analyticsLogger,
    coroutineScope
),
    EmailOnlyFlowRepository {

    override suspend fun registerWithEmail(
        eventParams: EventParams,
        email: String,
        registrationData: FirstPartyRegistrationData,
        extras: ArrayList<*>,
    ): com.cylara.identity.network.NetworkResult<IdmServerOk<ProfileModel>, IdmServerError> {
        // Each extra becomes its toString() text, so ids of any type are stored as strings; an
        // empty extras list is passed on as an empty list.
        val accountIds = extras.map { it.toString() }
        // An e-mail-only profile has no password.
        val networkResponse = profileApi.registerFirstParty(
            email = email,
            password = "",
            registration = registrationData,
            overrides = RequestOverrides()
        )
        // Only a success stores ids and logs analytics; an error goes straight to the conversion
        // at the end.
        if (networkResponse is NetworkResult.Success) {
            val profile: ProfileModel = networkResponse.data.profile
            // The ids are keyed by the new user's id; orEmpty() keeps a null userId from failing
            // here.
            sharedSettingsHelper.setListFor(
                key = profile.userId.orEmpty(),
                values = accountIds
            )
            // try/finally makes the logger flush even when the identity update or the success log
            // throws, and the exception still propagates to the caller.
            try {
                updateIdentityAnalytics(
                    profile = profile
                )
                // Logged with the EMAIL_ONLY sign-in type, after the profile's identity analytics
                // have been updated.
                analyticsLogger.logRegistrationSuccess(
                    signInType = SignInType.EMAIL_ONLY,
                    eventParams = eventParams
                )
            } finally {
                analyticsLogger.flush()
            }
        }
        // Converts the API-layer result, success or error, into the module-level NetworkResult
        // type declared as the return.
        return networkResponse.toNetworkResult()
    }

    /**
     * Signs in with the mailed code through the session repository's code sign-in (session, OAuth
     * tokens, stored profile and analytics).
     */
    override suspend fun submitEmailOtp(
        email: String,
        otc: String,
        eventParams: EventParams,
        extras: ArrayList<*>,
    ): com.cylara.identity.network.NetworkResult<IdmServerOk<Session>, IdmServerError> =
        sessionRepository.createSessionWithCode(email, otc, eventParams, ArrayList(extras.map { it.toString() }))

    /**
     * Asks the service to mail a one-time code for [code] (the e-mail address); a success is
     * reduced to its auth context.
     */
    override suspend fun validateOtc(
        code: String,
        reason: OTCReason
    ): com.cylara.identity.network.NetworkResult<OneTimeCodeAuthContext?, IdmServerError> =
        when (val result = sessionApi.requestOneTimeCode(
            email = code,
            reason = reason,
            requestOverrides = RequestOverrides()
        )) {
            is NetworkResult.Success -> com.cylara.identity.network.NetworkResult.Success(result.data.authContext)
            is NetworkResult.Error -> result.error.toNetworkResult(SignInType.EMAIL_ONLY)
        }
}
