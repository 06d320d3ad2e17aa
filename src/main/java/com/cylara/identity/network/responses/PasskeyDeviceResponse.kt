package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a rename or delete on api/webauthn/devices/{id}.
 */
interface PasskeyDeviceResponse : ServerResponse

/**
 * Carries only the meta block, so success is read from result.code alone.
 */
@Serializable
data class PasskeyDeviceResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val displayText: String = "",
) : PasskeyDeviceResponse
