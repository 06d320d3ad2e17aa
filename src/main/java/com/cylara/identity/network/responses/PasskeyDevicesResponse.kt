/*
 * Decodes the device list envelope; only meta and display text are declared, so no device data is
 * kept here.
 */
package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to api/webauthn/devices.
 */
interface PasskeyDevicesResponse : ServerResponse

@Serializable
data class PasskeyDevicesResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val displayText: String = "",
) : PasskeyDevicesResponse
