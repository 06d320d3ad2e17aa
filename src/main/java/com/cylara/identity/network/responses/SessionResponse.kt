/*
 * Gives the session envelope's meta block together with its optional status, profile and session
 * token.
 */
package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface SessionResponse : ServerResponse {
    /**
     * Each of these is nullable with a null default, so an answer that carries only meta still
     * decodes.
     */
    val sessionStatus: String?
    val profile: Profile?
    val session: ServerSessionData?
}

/**
 * The session envelope returned by the session, register and passkey-finalize calls.
 */
@Serializable
data class SessionResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val sessionStatus: String? = null,
    override val profile: Profile? = null,
    override val session: ServerSessionData? = null,
    override val displayText: String = "",
) : SessionResponse
