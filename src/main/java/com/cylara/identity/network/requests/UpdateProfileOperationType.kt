/*
 * Names the JSON-patch op of a profile update entry, as sent.
 */
package com.cylara.identity.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UpdateProfileOperationType {
    @SerialName("replace")
    REPLACE,

    @SerialName("remove")
    REMOVE,
}
