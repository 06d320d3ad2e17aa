package com.cylara.identity.passkey

import kotlinx.serialization.Serializable

/**
 * Credential response returned after a passkey has been created.
 */
@Serializable
data class PasskeyCreationResponse(
    val id: String,
    val type: String,
    val rawId: String,
    val response: Response
) {
    /**
     * Payload of the credential response; its field names match the JSON keys it is serialized
     * under.
     */
    @Serializable
    data class Response(
        val clientDataJSON: String,
        val attestationObject: String
    )
}
