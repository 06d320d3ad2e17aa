package com.cylara.identity.mparticle

/**
 * One changed profile field, as reported by the profile-update event.
 */
data class ProfileEventOperation(
    val field: String,
)
