/*
 * Decodes the reset answer as a bare envelope, so callers can judge it only by its meta code.
 */
package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to api/password/reset.
 */
interface PasswordResetResponse : ServerResponse

@Serializable
data class PasswordResetResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val displayText: String = "",
) : PasswordResetResponse
