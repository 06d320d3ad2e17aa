package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Answer to api/webauthn/init; the platform passkey handlers turn it into a credential request.
 */
interface PasskeyInitResponse : ServerResponse {
    /**
     * The WebAuthn options for the platform ceremony (challenge, relying party, user, allowed
     * credentials), as the server sends them; null when the answer carries none.
     */
    val publicKey: JsonObject?
}

/**
 * publicKey stays raw JSON rather than a typed class, so every option the server sends reaches the
 * handler; when absent it is null.
 */
@Serializable
data class PasskeyInitResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val displayText: String = "",
    override val publicKey: JsonObject? = null,
) : PasskeyInitResponse
