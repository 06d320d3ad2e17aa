package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * Body of api/profile/email/session.
 */
@Serializable
data class OTCSessionRequest(
    val email: String,
    val otcCode: String,
)
