/*
 * Reports a profile change as a user-preference event carrying page context and the names of the
 * updated fields.
 */
package com.cylara.identity.mparticle.events

import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.ProfileEventOperation
import com.cylara.identity.mparticle.params.EventParams

/**
 * Reports the changed fields as one comma-separated list, in the order given.
 */
class ProfileUpdateEvent(
    eventParams: EventParams,
    operations: List<ProfileEventOperation>,
) : Event {
    override val name: String = "Profile Update"
    override val type: EventType = EventType.USER_PREFERENCE
    /**
     * An empty operations list gives a blank value, which is dropped before logging.
     */
    override val attributes: Map<String, String?> =
        eventParams.pageAttributes() +
            ("Updated Fields" to operations.joinToString(", ") { it.field })
}
