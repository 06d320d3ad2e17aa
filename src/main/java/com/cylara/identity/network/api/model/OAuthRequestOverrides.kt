package com.cylara.identity.network.api.model

/**
 * Open so callers can subclass it for OAuth-specific overrides. The authorization request signs
 * in with username and password (the X-IDM-Username/X-IDM-Password headers) when they are given,
 * and otherwise with sessionToken, or the configured session token when that is null.
 */
internal open class OAuthRequestOverrides(
    val username: String? = null,
    val password: String? = null,
    val sessionToken: String? = null,
) : RequestOverrides()
