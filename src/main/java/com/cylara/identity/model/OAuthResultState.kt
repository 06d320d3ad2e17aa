package com.cylara.identity.model

import kotlinx.serialization.Serializable

/**
 * Sent Base64-encoded as the OAuth state, so the redirect URI travels with the authorization
 * result.
 */
@Serializable
internal data class OAuthResultState(
    val redirectUri: String,
)
