/*
 * Reports a sign-out with its own page fields instead of pageAttributes, and as an attribute
 * change sets the user's profile flag to false.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.MParticleUserAttribute
import com.cylara.identity.mparticle.helpers.toTrueFalseString
import com.cylara.identity.mparticle.params.SignOutEventParams

/**
 * Null params report SignOutEventParams.DEFAULT. Also marks the user as having no profile.
 */
class SignOutEvent(params: SignOutEventParams?) : EventWithAttributeChange {
    override val name: String = "Sign Out"
    override val type: EventType = EventType.OTHER
    override val attributes: Map<String, String?> = (params ?: SignOutEventParams.DEFAULT).let {
        // Only page name, type and referring page are sent; no signed-in flag, device attributes
        // or launch fields appear on this event.
        mapOf(
            "Page Name" to it.pageName,
            "Page Type" to it.pageType,
            "Referring Page" to it.referringPage,
            "Sign Out Type" to it.signOutType.signOutEventName,
        )
    }
    override val attributeChanges: Map<String, String?> = mapOf(
        MParticleUserAttribute.UserProfile.attributeName to false.toTrueFalseString(),
    )
}
