/*
 * Carries optional personal details for a registration request; every field is nullable, so any
 * can be omitted.
 */
package com.cylara.identity.network.api.model

import com.cylara.identity.model.Gender

data class FirstPartyRegistrationData(
    val firstName: String?,
    val lastName: String?,
    val telephoneNumber: String?,
    val gender: Gender?,
    val birthYear: Int?,
    val birthMonth: Int?,
    val birthDay: Int?,
    val zipCode: String?,
    val state: String?
)
