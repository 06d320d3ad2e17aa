package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * The envelope's meta block: code is the server's own status (200 on success), name and
 * description say what went wrong; error mapping matches phrases in description.
 */
@Serializable
data class ServerResultData(
    val code: Int,
    val name: String = "",
    val description: String = "",
)
