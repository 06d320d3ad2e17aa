/*
 * Implements AnalyticsLogger by accepting every error, conversion, sign-in, click, profile,
 * page-load, sign-out, identity and attribute call and discarding it, so callers can log without
 * any backend in place. It keeps no state, so calls may arrive in any order or not at all, and
 * flush has nothing queued to send.
 */
package com.cylara.identity.stubs

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.analytics.model.AnalyticsEventMetadata
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.ProfileEventOperation
import com.cylara.identity.mparticle.UserIdentity
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.mparticle.params.SignOutEventParams

/**
 * Default no-op implementation of AnalyticsLogger.
 */
@InternalIdentityApi
class DefaultAnalyticsLogger : AnalyticsLogger {
    /**
     * Every parameter, including a null additionalData, is ignored; no method here throws, records
     * or forwards anything.
     */
    override fun logError(eventParams: EventParams, description: String, errorType: ErrorType, errorSystem: ErrorSystem, additionalData: String?) {}
    override fun logConversion(signInType: SignInType, eventParams: EventParams) {}
    override fun logRegistrationSuccess(signInType: SignInType, eventParams: EventParams) {}
    override fun logAuthenticationSuccess(signInType: SignInType, eventParams: EventParams) {}
    override fun logClickAction(clickedLocation: String, clickType: String, eventParams: EventParams) {}
    override fun logProfileUpdate(eventParams: EventParams, operations: List<ProfileEventOperation>) {}
    override fun logPageLoad(eventParams: EventParams, metadata: AnalyticsEventMetadata, providers: Map<String, String>?) {}
    /**
     * The suspend members return at once without suspending, so awaiting logSignOut, login, logout
     * or flush completes immediately, also for null arguments.
     */
    override suspend fun logSignOut(reason: SignOutEventParams?) {}
    override suspend fun login(identity: UserIdentity?) {}
    override suspend fun logout(identity: UserIdentity?) {}
    override suspend fun flush() {}
    /**
     * A null or empty attribute map is accepted and dropped like any other.
     */
    override fun setUserAttributes(attribute: Map<String, String?>?) {}
}
