package com.cylara.identity.network.requests

import com.cylara.identity.model.Gender
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.parser.serializeToJson
import kotlinx.serialization.Serializable

/**
 * Body of the third-party register calls: the first-party data under the same names as the e-mail
 * register body, plus the bearer token when the caller sends it in the body rather than a header.
 */
@Serializable
private data class CreateProfileRequest(
    val bearerToken: String? = null,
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

/**
 * Unset parts (null, 0, blank, unknown gender) are left out of the JSON.
 */
internal fun createProfileRequest(bearerToken: String?, registrationData: FirstPartyRegistrationData): String =
    serializeToJson(
        serializer = CreateProfileRequest.serializer(),
        value = CreateProfileRequest(
            bearerToken = bearerToken,
            gender = registrationData.gender?.takeIf { it != Gender.UNKNOWN }?.genderSerialName,
            birthYear = registrationData.birthYear?.takeIf { it != 0 },
            birthMonth = registrationData.birthMonth?.takeIf { it != 0 },
            birthDay = registrationData.birthDay?.takeIf { it != 0 },
            firstname = registrationData.firstName?.trim()?.takeIf { it.isNotBlank() },
            lastname = registrationData.lastName?.trim()?.takeIf { it.isNotBlank() },
            phoneNumber = registrationData.telephoneNumber?.trim()?.takeIf { it.isNotBlank() },
            zipcode = registrationData.zipCode?.trim()?.takeIf { it.isNotBlank() },
            state = registrationData.state?.takeIf { it.isNotBlank() },
        ),
        omitNullValues = true,
    )
