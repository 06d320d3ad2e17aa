package com.cylara.identity.mparticle.events

import com.cylara.identity.DeviceContext
import com.cylara.identity.analytics.model.AnalyticsEventMetadata
import com.cylara.identity.mparticle.ConfigurationEventAttributesProvider
import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.params.EventParams

/**
 * The metadata holds no fields, so it adds no attributes. Custom attributes are added last and
 * replace any attribute with the same key.
 */
class PageLoadEvent(
    deviceContext: DeviceContext,
    eventParams: EventParams,
    isSignedIn: Boolean,
    metadata: AnalyticsEventMetadata,
    configAttributesProvider: ConfigurationEventAttributesProvider,
    customAttributes: Map<String, String>?,
) : Event {
    override val name: String = "Page Load"
    override val type: EventType = EventType.NAVIGATION
    /**
     * The config attributes override page, device and signed-in keys. Custom attributes override
     * everything, and a null map adds nothing.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            deviceContext.deviceAttributes() +
            signedInAttribute(isSignedIn) +
            configAttributesProvider.getEventAttributes(eventParams) +
            customAttributes.orEmpty()
}
