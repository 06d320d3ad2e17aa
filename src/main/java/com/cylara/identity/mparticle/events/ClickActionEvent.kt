/*
 * Describes a tap as a navigation event: page context, device orientation and screen size, the
 * signed-in flag, and where and how the user clicked.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.DeviceContext
import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.params.EventParams

class ClickActionEvent(
    deviceContext: DeviceContext,
    clickedElement: String,
    clickType: String,
    eventParams: EventParams,
    isSignedIn: Boolean,
) : Event {
    override val name: String = "Click Action"
    override val type: EventType = EventType.NAVIGATION
    /**
     * A null screen size from deviceAttributes is dropped before logging.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            deviceContext.deviceAttributes() +
            signedInAttribute(isSignedIn) +
            mapOf(
                "Click Location" to clickedElement,
                "Click Type" to clickType,
            )
}
