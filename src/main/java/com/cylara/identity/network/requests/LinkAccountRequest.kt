package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * Body of api/profile/google/session: the account's email and the Google id token.
 */
@Serializable
data class LinkAccountRequest(
    val email: String,
    val idToken: String,
)
