/*
 * Builds the headers and body of a profile creation call by acting as a function applied to an
 * IdentityRequestBuilder. Constructor arguments are only stored, and nothing is set until invoke
 * runs. At that point the stored mode decides which headers are added and which text body is set.
 */
package com.cylara.identity.network.api

import com.cylara.identity.model.Gender
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.parser.serializeToJson
import com.cylara.identity.network.requests.CreateProfileWithEmailRequest
import com.cylara.identity.network.requests.createProfileRequest

/**
 * Configures a profile creation request. [mode] 0 sends an id token header, 1 sends an email
 * registration body, and any other value sends client type and id token headers.
 */
internal class CreateProfileRequestConfigurer private constructor(
    private val mode: Int,
    private val primary: String,
    private val registrationData: FirstPartyRegistrationData,
    private val idToken: String,
) : (IdentityRequestBuilder) -> Unit {

    /**
     * The password is stored in the idToken field, and mode 1 reads that field as the password.
     */
    constructor(email: String, registrationData: FirstPartyRegistrationData, password: String) : this(1, email, registrationData, password)

    /**
     * Passing mode 1 here also builds the email body, using primary as the email and idToken as
     * the password.
     */
    constructor(primary: String, idToken: String, registrationData: FirstPartyRegistrationData, mode: Int) : this(mode, primary, registrationData, idToken)

    override fun invoke(requestBuilder: IdentityRequestBuilder) {
        when (mode) {
            0 -> requestBuilder.apply {
                headersBuilder().apply {
                    addHeader(name = "id_token", value = primary)
                }
                // In mode 0, primary goes out as the id_token header while the idToken value is
                // placed in the body as the bearer token.
                setTextBody(createProfileRequest(
                    bearerToken = idToken,
                    registrationData = registrationData
                ))
            }
            1 -> requestBuilder.apply {
                // Placeholder values become null so they can be dropped: gender UNKNOWN, a birth
                // part of 0, and a name, phone or zip code that is blank after trimming. For
                // example, birthYear 0 and firstName "  " are both omitted. State is checked for
                // blank but is not trimmed.
                val createProfileWithEmailRequest = CreateProfileWithEmailRequest(
                    email = primary.trim(),
                    password = idToken,
                    emailConsent = primary.trim(),
                    gender = registrationData.gender?.takeIf { it != Gender.UNKNOWN }?.genderSerialName,
                    birthYear = registrationData.birthYear?.takeIf { it != 0 },
                    birthMonth = registrationData.birthMonth?.takeIf { it != 0 },
                    birthDay = registrationData.birthDay?.takeIf { it != 0 },
                    firstname = registrationData.firstName?.trim()?.takeIf { it.isNotBlank() },
                    lastname = registrationData.lastName?.trim()?.takeIf { it.isNotBlank() },
                    phoneNumber = registrationData.telephoneNumber?.trim()?.takeIf { it.isNotBlank() },
                    zipcode = registrationData.zipCode?.trim()?.takeIf { it.isNotBlank() },
                    state = registrationData.state?.takeIf { it.isNotBlank() },
                )
                // omitNullValues leaves the nulled fields out of the JSON instead of writing them
                // as null.
                setTextBody(serializeToJson(
                    serializer = CreateProfileWithEmailRequest.serializer(),
                    value = createProfileWithEmailRequest,
                    omitNullValues = true
                ))
            }
            else -> requestBuilder.apply {
                headersBuilder().apply {
                    addHeader(name = "client_type", value = primary)
                    addHeader(name = "id_token", value = idToken)
                }
                // Here the body gets no bearer token, and idToken is sent only in the id_token
                // header.
                setTextBody(createProfileRequest(
                    bearerToken = null,
                    registrationData = registrationData
                ))
            }
        }
    }
}
