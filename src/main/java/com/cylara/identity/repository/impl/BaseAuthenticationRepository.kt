/*
 * Wraps sign-in and registration network calls and, on success, keeps local settings and analytics
 * in line with the returned session. registerAny runs the registration call, then hands the login
 * call to loginAny. On success, loginAny records the user id, account ids and flow status, then
 * passes the profile to updateProfile. updateProfile calls updateIdentityAnalytics only when the
 * stored profile differs from the new one. sharedSettingsHelper is the state they all share, and
 * revertUserSession clears it and refetches remote config in the background.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.model.FlowCompletionStatus
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.MParticleUserAttribute.*
import com.cylara.identity.mparticle.fromProfileModel
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.ext.toProfileModel
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.network.responses.ProfileResponse
import com.cylara.identity.network.responses.SessionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subclasses pass their concrete network requests in as suspend lambdas, so this class only
 * handles what happens after each result.
 */
@InternalIdentityApi
internal abstract class BaseAuthenticationRepository(
    protected val remoteConfigProvider: RemoteConfigProvider,
    protected val sharedSettingsHelper: SharedSettingsHelper,
    protected val analyticsLogger: AnalyticsLogger,
    protected val coroutineScope: CoroutineScope
) {
    /**
     * The attribute push always runs, even when identityChanged is false; null fields are sent as
     * the literal "None" so stale values get overwritten. refreshConfig only has an effect when
     * identityChanged is true.
     */
    protected suspend fun updateIdentityAnalytics(
        profile: ProfileModel,
        identityChanged: Boolean = true,
        userChanged: Boolean = false,
        refreshConfig: Boolean = true
    ) {
        // First step is handle identity updates (will be ignored if user is same)
        if (identityChanged) {
            // The new identity is logged in, whether or not the user changed.
            val identity = profile.fromProfileModel()
            analyticsLogger.login(identity)


            //Next we want to fetch the remote configuration
            if (refreshConfig) {
                remoteConfigProvider.fetchRemoteConfig()
            }
        }

        // Now push all attributes for the user
        analyticsLogger.setUserAttributes(
            mapOf(
                UserBirthYear.attributeName to (profile.birthYear?.toString() ?: "None"),
                UserBirthMonth.attributeName to (profile.birthMonth?.toString() ?: "None"),
                UserBirthDay.attributeName to (profile.birthDay?.toString() ?: "None"),
                UserCity.attributeName to (profile.city?.trim() ?: "None"),
                UserFirstName.attributeName to (profile.firstName?.trim() ?: "None"),
                UserGender.attributeName to (profile.gender ?: "None"),
                UserLastName.attributeName to (profile.lastName?.trim() ?: "None"),
                UserPhoneNumber.attributeName to (profile.phone?.trim() ?: "None"),
                UserState.attributeName to (profile.state?.trim() ?: "None"),
                UserStreetAddress.attributeName to (profile.addressLine1?.trim() ?: "None"),
                UserStreetAddress2.attributeName to (profile.addressLine2?.trim() ?: "None"),
                UserZipCode.attributeName to (profile.zipCode ?: "None"),
            )
        )
    }

    /**
     * Consent only counts when a phone number is present: consentGiven true with a null or empty
     * phone still sends "False".
     */
    protected fun sendSmsConsent(consentGiven: Boolean, profile: ProfileModel) {
        if (consentGiven && !profile.phone.isNullOrEmpty()) {
            analyticsLogger.setUserAttributes(
                mapOf(
                    SMSConsentStatus.attributeName to "True",
                    UserPhoneNumber.attributeName to (profile.phone ?: "None")
                )
            )
        } else {
            analyticsLogger.setUserAttributes(
                mapOf(
                    SMSConsentStatus.attributeName to "False"
                )
            )
        }
    }

    /**
     * Returns the call's result unchanged; every side effect below happens only for a Success.
     */
    protected suspend fun loginAny(
        loginType: SignInType,
        params: EventParams,
        accountIds: List<String>,
        call: suspend () -> NetworkResult<SessionResponse, BaseIdentityException>
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        // The return inside also exits loginAny with the same error result, skipping all local
        // saves and success analytics.
        return call().also { result ->
            if (result !is NetworkResult.Success) return result

            val response = result.data


            // The conversion is logged before any profile handling, so it is recorded even if the
            // response has no profile.
            analyticsLogger.logConversion(loginType, params)

            when (loginType) {
                SignInType.CTV, SignInType.OAUTH -> {
                    // CTV and OAuth sign-ins only update the user profile.
                    response.profile?.let { updateProfile(it.toProfileModel()) }
                }
                else -> {

                    val userId = response.profile?.userId
                    // If userId has been cleared, previousUserId is used, so a different user
                    // signing in after sign-out is still detected.
                    val currentUserId = sharedSettingsHelper.userId ?: sharedSettingsHelper.previousUserId


                    // A mismatch is only logged; sign-in continues. For example, stored "A" and
                    // response "B" logs the error, then userId becomes "B". If the profile is
                    // null, the stored userId is set to null.
                    if (currentUserId != null && currentUserId != userId) {
                        analyticsLogger.logError(
                            params,
                            "User Already Logged In",
                            ErrorType.SIGN_IN,
                            ErrorSystem.SDK,
                            null
                        )
                    }
                    val userId1 = response.profile?.userId
                    val profile = response.profile

                    //Save values locally.
                    sharedSettingsHelper.userId = userId1
                    profile?.let { updateProfile(it.toProfileModel()) }
                }
            }

            //Map account ids to user
            sharedSettingsHelper.accountIds = accountIds
            //Map pending flow status to user
            sharedSettingsHelper.setPendingFlowStatus(FlowCompletionStatus.COMPLETE)
            //Send successful sign in analytics
            analyticsLogger.logAuthenticationSuccess(loginType, params)
        }
    }

    protected suspend fun registerAny(
        signInType: SignInType,
        eventParams: EventParams,
        smsOptIn: Boolean,
        accountIds: ArrayList<String>,
        registrationRequest: suspend () -> NetworkResult<ProfileResponse, BaseIdentityException>,
        loginRequest: suspend () -> NetworkResult<SessionResponse, BaseIdentityException>
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        val response = registrationRequest()

        val loginResult = when (response) {
            is NetworkResult.Success -> {
                // Account ids are stored against the new user's id before login, since loginAny is
                // given no ids.
                sharedSettingsHelper.setListFor(response.data.profile.userId.orEmpty(), accountIds)
                loginAny(signInType, eventParams, emptyList(), loginRequest)

            }
            is NetworkResult.Error -> response
        }

        // Registration success is logged only when both registration and the follow-up login
        // succeed; a login failure returns that error.
        if (loginResult is NetworkResult.Success) {
            analyticsLogger.logRegistrationSuccess(signInType, eventParams)
            // SMS consent uses the profile from the login response, not the registration response.
            loginResult.data.profile?.let { sendSmsConsent(smsOptIn, it.toProfileModel()) }
        }

        return loginResult
    }

    /**
     * Settings are cleared first so nothing after this still sees the old user. The flush sends
     * queued analytics before the config refetch.
     */
    protected suspend fun revertUserSession(params: EventParams) {
        sharedSettingsHelper.clear()
        analyticsLogger.logError(
            params,
            "Invalid Token",
            ErrorType.OTHER, ErrorSystem.OTHER,
            null
        )
        analyticsLogger.flush()
        // The fetch is launched without waiting, so this method returns before fresh config
        // arrives.
        coroutineScope.launch {
            remoteConfigProvider.fetchRemoteConfig()
        }
    }

    /**
     * Same reset for a deliberate sign-out, logging a sign-out event instead of an error and
     * without flushing.
     */
    protected suspend fun revertUserSession(params: SignOutEventParams) {
        sharedSettingsHelper.clear()
        analyticsLogger.logSignOut(params)
        coroutineScope.launch {
            remoteConfigProvider.fetchRemoteConfig()
        }
    }

    /**
     * An equal profile does nothing at all, which avoids repeating analytics login and attribute
     * pushes on every sign-in.
     */
    private suspend fun updateProfile(newProfile: ProfileModel) {
        val oldProfile = sharedSettingsHelper.profile

        if (oldProfile != newProfile) {
            // The profile is saved before the analytics work, so a failure there still leaves it
            // stored.
            sharedSettingsHelper.saveProfile(newProfile)
            // Identity work runs only when the derived identity differs.
            updateIdentityAnalytics(
                newProfile,
                oldProfile?.fromProfileModel() != newProfile.fromProfileModel(),
                oldProfile?.userId != newProfile.userId
            )
        }
    }
}
