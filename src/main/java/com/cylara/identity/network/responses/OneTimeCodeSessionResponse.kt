package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same fields as OneTimeCodeInitResponse but a separate type, so one cannot be passed for the
 * other.
 */
interface OneTimeCodeSessionResponse : ServerResponse {
    val authContext: OneTimeCodeAuthContextData?
}

/**
 * Answer to api/otp/validate; on a failed check the auth context tells which attempt failed.
 */
@Serializable
data class OneTimeCodeSessionResponseData(
    @SerialName("meta") override val result: ServerResultData,
    @SerialName("data") override val authContext: OneTimeCodeAuthContextData? = null,
    override val displayText: String = "",
) : OneTimeCodeSessionResponse
