/*
 * Reports a conversion with only page context, session validity and sign-in type, and changes no
 * user attributes.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.helpers.toTrueFalseString
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType

/**
 * Carries no device context and no signed-in flag.
 */
class ConversionEvent(
    seSessionValid: Boolean,
    signInAction: SignInType,
    eventParams: EventParams,
) : Event {
    override val name: String = "Conversion"
    override val type: EventType = EventType.OTHER
    /**
     * Session validity is sent as the text from toTrueFalseString, not as a Boolean, since every
     * attribute value is a String.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            mapOf(
                "Session Valid" to seSessionValid.toTrueFalseString(),
                "Sign In Type" to signInAction.signInEventName,
            )
}
