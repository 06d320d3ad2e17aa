package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * The session block of a session envelope; token is the session's id token.
 */
@Serializable
data class ServerSessionData(
    val token: String,
)
