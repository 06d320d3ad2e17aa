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
import com.cylara.identity.network.responses.OneTimeCodeAuthContextData
import com.cylara.identity.network.responses.Profile
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.repository.EmailOnlyFlowRepository

import kotlinx.coroutines.CoroutineScope

@InternalIdentityApi
class EmailOnlyFlowRepositoryImpl(
    val sessionApi: SessionApi,
    val profileApi: ProfileApi,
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

    override suspend fun registerEmailOnly(
        eventParams: EventParams?,
        email: String,
        data: FirstPartyRegistrationData,
        accountIds: ArrayList<String>?
    ): com.cylara.identity.network.NetworkResult<IdmServerOk<Profile>, String?> {
        val networkResponse = profileApi.registerFirstParty(
            username = email,
            data = data
        )
        // Only a successful registration stores account ids and logs analytics; failures skip
        // straight to the conversion below.
        if (networkResponse is NetworkResult.Success) {
            val profile: Profile = networkResponse.data.profile
            // The account ids list is stored under the new profile id before analytics run, so it
            // is saved even if analytics throw.
            sharedSettingsHelper.setListFor(
                accountId = profile.id,
                accountIds = accountIds
            )
            // Analytics failures are not caught here and will propagate, but the finally block
            // still flushes whatever was queued.
            try {
                updateIdentityAnalytics(
                    profile = profile,
                    isLinked = true
                )
                analyticsLogger.logRegistrationSuccess(
                    signInType = SignInType.EMAIL_ONLY,
                    eventParams = eventParams
                )
            } finally {
                analyticsLogger.flush()
            }
        }
        // Success and failure alike are converted, mapping a success to its profile and tagging
        // the result as an email-only sign-in.
        return networkResponse.toNetworkResult(SignInType.EMAIL_ONLY) { it.profile }
    }

    override suspend fun getSessionWithOneTimeCode(
        email: String,
        code: String,
        eventParams: EventParams?,
        accountIds: ArrayList<String>?
    ): com.cylara.identity.network.NetworkResult<IdmServerOk<SessionResponse>, String?> {
        // loginAny runs the code check inside the shared login flow, passing email-only sign-in
        // type, event params and account ids.
        return loginAny(
            signInType = SignInType.EMAIL_ONLY,
            eventParams = eventParams,
            accountIds = accountIds
        ) {
            // The reason is fixed to AUTHENTICATION, so this path only signs in and never verifies
            // a code sent for another reason.
            sessionApi.verifyOtcWithReason(
                username = email,
                code = code,
                reason = OTCReason.AUTHENTICATION,
                requestOverrides = RequestOverrides()
            )
        }.toNetworkResultWithSignInType(
            signInType = SignInType.EMAIL_ONLY
        )

    }

    override suspend fun requestOneTimeCode(
        email: String,
        reason: OTCReason
    ): com.cylara.identity.network.NetworkResult<IdmServerOk<OneTimeCodeAuthContextData>, String?> {
        // Unlike the other calls, the reason comes from the caller; a success is reduced to its
        // auth context.
        return sessionApi.sendOtc(
            username = email,
            reason = reason,
            requestOverrides = RequestOverrides()
        ).toNetworkResult(SignInType.EMAIL_ONLY) { it.authContext }
    }
}
