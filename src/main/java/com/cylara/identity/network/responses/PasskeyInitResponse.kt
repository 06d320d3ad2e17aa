package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to api/webauthn/init; the platform passkey handlers turn it into a credential request.
 */
interface PasskeyInitResponse : ServerResponse

@Serializable
data class PasskeyInitResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val displayText: String = "",
) : PasskeyInitResponse
