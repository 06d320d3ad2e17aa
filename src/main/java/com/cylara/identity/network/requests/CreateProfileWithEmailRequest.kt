package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * Body of api/profile/email/register. Optional parts are null when unset and are left out of the
 * body by the caller.
 */
@Serializable
data class CreateProfileWithEmailRequest(
    val email: String,
    val password: String,
    val emailConsent: String,
    val gender: String? = null,
    val birthYear: Int? = null,
    val birthMonth: Int? = null,
    val birthDay: Int? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val phoneNumber: String? = null,
    val zipcode: String? = null,
    val state: String? = null,
)
