package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * The stored copy of the signed-in profile, built from ProfileModel by toProfile().
 */
@Serializable
data class Profile(
    val userId: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val title: String? = null,
    val gender: String? = null,
    val birthYear: Int? = null,
    val birthMonth: Int? = null,
    val birthDay: Int? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val companyName: String? = null,
    val occupation: String? = null,
    val optIn: Boolean? = null,
    val tags: List<String>? = null,
)
