package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * The server-side context of one one-time-code attempt; its id is sent back when the code is
 * checked.
 */
interface OneTimeCodeAuthContext {
    val id: String
}

/**
 * id has no default, so a data block without it fails to decode.
 */
@Serializable
data class OneTimeCodeAuthContextData(
    override val id: String,
) : OneTimeCodeAuthContext
