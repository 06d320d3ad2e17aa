package com.cylara.identity.network.responses

/**
 * A signed-in session as the coordinators see it: the profile it belongs to.
 */
data class Session(
    val profile: ProfileModel,
)
