/*
 * Reports a failure with page context, the signed-in flag and the error's description, type,
 * system and details, all as strings.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.params.EventParams

/**
 * Error type and system arrive as their reported names, not as the enum constants.
 */
class ErrorEvent(
    description: String,
    errorType: String,
    errorSystem: String,
    details: String?,
    eventParams: EventParams,
    isSignedIn: Boolean,
) : Event {
    override val name: String = "Error"
    override val type: EventType = EventType.OTHER
    /**
     * A null details value drops the Error Details attribute before logging, as does a blank
     * description, type or system.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            signedInAttribute(isSignedIn) +
            mapOf(
                "Error Description" to description,
                "Error Type" to errorType,
                "Error System" to errorSystem,
                "Error Details" to details,
            )
}
