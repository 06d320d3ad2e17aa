/*
 * Declares the analytics operations the identity code calls: one method per kind of tracked event,
 * plus identity login and logout, flushing and user attributes. Most event methods take
 * EventParams for shared page context. The sign-out, login, logout and flush calls are suspend
 * functions, so callers must invoke them from a coroutine.
 */
package com.cylara.identity.mparticle

import com.cylara.identity.analytics.model.AnalyticsEventMetadata
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.mparticle.params.SignOutEventParams

interface AnalyticsLogger {
    fun logPageLoad(eventParams: EventParams, metadata: AnalyticsEventMetadata, customAttributes: Map<String, String>?)
    fun logClickAction(clickedLocation: String, clickType: String, eventParams: EventParams)
    suspend fun logSignOut(params: SignOutEventParams?)
    fun logRegistrationSuccess(signInType: SignInType, eventParams: EventParams)
    fun logConversion(signInType: SignInType, eventParams: EventParams)
    /**
     * Only details is optional; the description, type and system of an error are always required.
     */
    fun logError(eventParams: EventParams, description: String, errorType: ErrorType, errorSystem: ErrorSystem, details: String?)
    fun logProfileUpdate(eventParams: EventParams, operations: List<ProfileEventOperation>)
    fun logAuthenticationSuccess(signInType: SignInType, eventParams: EventParams)
    suspend fun login(identity: UserIdentity?)
    suspend fun logout(identity: UserIdentity?)
    suspend fun flush()
    /**
     * Unlike the custom attributes of logPageLoad, values here may be null.
     */
    fun setUserAttributes(attributes: Map<String, String?>?)
}
