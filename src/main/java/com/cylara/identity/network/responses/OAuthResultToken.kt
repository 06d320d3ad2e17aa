package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token endpoint's answer (a plain OAuth 2 token response, not an envelope).
 */
@Serializable
data class OAuthResultToken(
    @SerialName("access_token") val token: String,
    @SerialName("refresh_token") val refreshToken: String? = null,
)
