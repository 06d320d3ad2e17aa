package com.cylara.identity.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A profile field as a JSON-patch path.
 */
@Serializable
enum class UpdateProfileField {
    /**
     * The serial name is the JSON-patch path written into the operation's path.
     */
    @SerialName("/password")
    PASSWORD,
}
