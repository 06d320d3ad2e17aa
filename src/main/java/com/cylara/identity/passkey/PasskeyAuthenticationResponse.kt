package com.cylara.identity.passkey

import kotlinx.serialization.Serializable

/**
 * Credential response returned after a passkey sign-in (the assertion the server verifies).
 */
@Serializable
data class PasskeyAuthenticationResponse(
    val rawId: String,
    val response: Response
) {
    /**
     * Payload of the assertion; its field names match the JSON keys it is serialized under.
     */
    @Serializable
    data class Response(
        val clientDataJSON: String,
        val authenticatorData: String,
        val signature: String,
        val userHandle: String? = null
    )
}
