/*
 * Builds the attribute map for a successful sign-in from page context, the signed-in flag and
 * session details, and as an EventWithAttributeChange also carries user-attribute updates that
 * AnalyticsLoggerImpl applies after logging the event.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.MParticleUserAttribute
import com.cylara.identity.mparticle.helpers.toTrueFalseString
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType

/**
 * Also marks the user as having a profile and records how they signed in.
 */
class AuthenticationSuccessEvent(
    eventParams: EventParams,
    isSessionValid: Boolean,
    expiryTime: String,
    signInAction: SignInType,
    isSignedIn: Boolean,
) : EventWithAttributeChange {
    override val name: String = "Authentication Success"
    override val type: EventType = EventType.OTHER
    /**
     * Maps are joined with plus, so a later key would replace an earlier one; none of these keys
     * overlap.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            signedInAttribute(isSignedIn) +
            mapOf(
                "Session Valid" to isSessionValid.toTrueFalseString(),
                "Session Expiry Time" to expiryTime,
                "Sign In Type" to signInAction.signInEventName,
            )
    /**
     * The same sign-in type label goes out both as an event attribute and as the user attribute.
     */
    override val attributeChanges: Map<String, String?> = mapOf(
        MParticleUserAttribute.UserProfile.attributeName to true.toTrueFalseString(),
        MParticleUserAttribute.UserSignInType.attributeName to signInAction.signInEventName,
    )
}
