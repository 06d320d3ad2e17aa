package com.cylara.identity.network.responses

/**
 * A successful result: the server message and the decoded body.
 */
data class IdmServerOk<T>(
    val message: String,
    val body: T,
)
