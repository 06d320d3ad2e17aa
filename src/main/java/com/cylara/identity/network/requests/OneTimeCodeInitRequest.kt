package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * Body of api/otp/init; otcReason is the reason's header text, sent again when the code is
 * validated.
 */
@Serializable
data class OneTimeCodeInitRequest(
    val email: String,
    val otcReason: String,
)
