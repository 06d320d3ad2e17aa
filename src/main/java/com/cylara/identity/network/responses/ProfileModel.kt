package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * The profile as the server returns it. Every field may be absent; a birth part of 0 and an empty
 * string both mean unset.
 */
@Serializable
data class ProfileModel(
    val userId: String? = null,
    val customerId: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val title: String? = null,
    val gender: String? = null,
    val birthYear: Int? = null,
    val birthMonth: Int? = null,
    val birthDay: Int? = null,
    val telephoneNumber: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val address: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val companyName: String? = null,
    val occupation: String? = null,
    val optedIn: Boolean? = null,
    val tags: List<String>? = null,
)
