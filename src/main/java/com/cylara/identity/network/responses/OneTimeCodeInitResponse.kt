package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * authContext is null when the answer has no data block, so callers must handle a missing id.
 */
interface OneTimeCodeInitResponse : ServerResponse {
    val authContext: OneTimeCodeAuthContextData?
}

/**
 * Answer to api/otp/init: the auth context the sent code belongs to.
 */
@Serializable
data class OneTimeCodeInitResponseData(
    @SerialName("meta") override val result: ServerResultData,
    @SerialName("data") override val authContext: OneTimeCodeAuthContextData? = null,
    override val displayText: String = "",
) : OneTimeCodeInitResponse
