/*
 * Holds the error messages for the name, address, phone, birth, gender and state fields, plus a
 * shared invalid-characters message and two phone-format messages. All fourteen fields are
 * required strings with no defaults, so adding one breaks every existing constructor call until it
 * is supplied.
 */
package com.cylara.identity.i18n

data class DataInputErrors(
    val cannotContainInvalidCharacters: String,
    val invalidFirstName: String,
    val invalidLastName: String,
    val invalidStreetAddress: String,
    val invalidAddressLine2: String,
    val invalidCity: String,
    val invalidZipCode: String,
    val invalidTelephoneNumber: String,
    val invalidBirthYear: String,
    val invalidBirthDate: String,
    val invalidGender: String,
    val invalidState: String,
    val phoneNumberCanOnlyContainDigits: String,
    val phoneNumberMustBeTenChars: String,
)
