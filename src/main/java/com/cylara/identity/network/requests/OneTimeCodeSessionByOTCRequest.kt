package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * Body of api/otp/validate: the code the user typed, with the same reason as the init call.
 */
@Serializable
data class OneTimeCodeSessionByOTCRequest(
    val email: String,
    val otc: String,
    val otcReason: String,
)
