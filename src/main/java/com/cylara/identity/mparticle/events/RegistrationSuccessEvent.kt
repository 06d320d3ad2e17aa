/*
 * Builds the registration-success event: page context, device attributes, signed-in flag, session
 * validity and sign-in type, plus user-attribute changes that AnalyticsLoggerImpl applies only
 * after the event is logged.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.DeviceContext
import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.MParticleUserAttribute
import com.cylara.identity.mparticle.helpers.toTrueFalseString
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType

/**
 * Also marks the user as having a profile and records where and how they registered.
 */
class RegistrationSuccessEvent(
    seSessionValid: Boolean,
    signInAction: SignInType,
    deviceContext: DeviceContext,
    eventParams: EventParams,
    isSignedIn: Boolean,
) : EventWithAttributeChange {
    override val name: String = "Registration Success"
    override val type: EventType = EventType.OTHER
    /**
     * Unlike AuthenticationSuccessEvent, the attributes also include orientation and screen size
     * from deviceAttributes.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            deviceContext.deviceAttributes() +
            signedInAttribute(isSignedIn) +
            mapOf(
                "Session Valid" to seSessionValid.toTrueFalseString(),
                "Sign In Type" to signInAction.signInEventName,
            )
    /**
     * The sign-in type label fills both UserSignInType and UserRegistrationSource, and the
     * referrer is the same eventParams value sent as the Registration Referrer event attribute.
     */
    override val attributeChanges: Map<String, String?> = mapOf(
        MParticleUserAttribute.UserProfile.attributeName to true.toTrueFalseString(),
        MParticleUserAttribute.UserSignInType.attributeName to signInAction.signInEventName,
        MParticleUserAttribute.UserRegistrationSource.attributeName to signInAction.signInEventName,
        MParticleUserAttribute.UserRegistrationReferrer.attributeName to eventParams.registrationReferrer,
    )
}
