package com.cylara.identity.network.api

/**
 * Constants shared by the identity API calls.
 */
internal object IdentityConstants {
    /**
     * Header that carries the session token on logout and session validation.
     */
    const val HEADER_SESSION_TOKEN = "session-token"
}
