/*
 * Maps model enums, server error types and validation states to localized text from a Strings
 * bundle. Field labels come from its dataInput group, server errors from errors, and validation
 * messages from dataInputErrors. Both validation-message functions follow one rule: if the state's
 * type has its own message, that message is used, and only otherwise is the message picked by the
 * field the input belongs to. getGenderLabel takes a DataInputGender group directly and shows an
 * unknown gender as a dash.
 */
package com.cylara.identity.ext

import com.cylara.identity.i18n.DataInputGender
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.model.Gender
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.IdmServerErrorType.AuthenticationFailed
import com.cylara.identity.network.responses.IdmServerErrorType.AuthenticationFailedLockWarning
import com.cylara.identity.network.responses.IdmServerErrorType.AuthenticationFailedLocked
import com.cylara.identity.network.responses.IdmServerErrorType.AuthenticationFailedOneTimeCode
import com.cylara.identity.network.responses.IdmServerErrorType.EmailExistsDifferentIDMAccount
import com.cylara.identity.network.responses.IdmServerErrorType.InvalidEmail
import com.cylara.identity.network.responses.IdmServerErrorType.LoginEmailOnlyProfileNotFound
import com.cylara.identity.network.responses.IdmServerErrorType.OneTimeCodeInvalidAuthContext
import com.cylara.identity.network.responses.IdmServerErrorType.Other
import com.cylara.identity.network.responses.IdmServerErrorType.PasskeyAuthenticationFailed
import com.cylara.identity.network.responses.IdmServerErrorType.PasswordInvalid
import com.cylara.identity.network.responses.IdmServerErrorType.ProfileNotFound
import com.cylara.identity.network.responses.IdmServerErrorType.Unauthorized
import com.cylara.identity.network.responses.IdmServerErrorType.UserExists
import com.cylara.identity.ui.components.DataInputFieldType
import com.cylara.identity.validator.BirthDateValidationState
import com.cylara.identity.validator.GenderValidationState
import com.cylara.identity.validator.NameValidationState
import com.cylara.identity.validator.TelephoneNumberValidationState
import com.cylara.identity.validator.ValidationState
import com.cylara.identity.validator.ZipCodeValidationState

/**
 * Builds the label for a first-party field and adds an asterisk when the field is required, so a
 * required FIRST_NAME gives dataInput.firstName followed by "*". Any FirstPartyDataInputField
 * value not listed throws IllegalStateException through error(), so a new field needs a branch
 * here.
 */
internal fun Strings.getFieldLabel(type: FirstPartyDataInputField, isRequired: Boolean): String = buildString {
    append(
        when (type) {
            FirstPartyDataInputField.FIRST_NAME -> dataInput.firstName
            FirstPartyDataInputField.LAST_NAME -> dataInput.lastName
            FirstPartyDataInputField.STATE -> dataInput.state
            FirstPartyDataInputField.ZIPCODE -> dataInput.zipCode
            FirstPartyDataInputField.BIRTH_YEAR -> dataInput.birthYear
            FirstPartyDataInputField.BIRTH_DATE -> dataInput.birthDate
            FirstPartyDataInputField.TELEPHONE_NUMBER -> dataInput.phoneNumber
            FirstPartyDataInputField.GENDER -> dataInput.gender
            else -> error("Invalid type")
        },
    )

    if (isRequired) {
        append("*")
    }
}

/**
 * Unlike getFieldLabel, this never adds a required marker and also covers CITY, ADDRESS2 and
 * POSTAL_ADDRESS. The when has no else, so it must list every DataInputFieldType value to compile.
 */
internal fun Strings.getFieldTypeLabel(type: DataInputFieldType) = buildString {
    append(
        when (type) {
            DataInputFieldType.FIRST_NAME -> dataInput.firstName
            DataInputFieldType.LAST_NAME -> dataInput.lastName
            DataInputFieldType.ZIPCODE -> dataInput.zipCode
            DataInputFieldType.CITY -> dataInput.city
            DataInputFieldType.STATE -> dataInput.state
            DataInputFieldType.ADDRESS2 -> dataInput.address2
            DataInputFieldType.POSTAL_ADDRESS -> dataInput.address
            DataInputFieldType.TELEPHONE_NUMBER ->
                dataInput.phoneNumber
            DataInputFieldType.GENDER -> dataInput.gender
            DataInputFieldType.BIRTH_YEAR -> dataInput.birthYear
            DataInputFieldType.BIRTH_DATE -> dataInput.birthDate
        },
    )
}

/**
 * Matches IdmServerErrorType subtypes with is checks, so grouped types share one message; a lock
 * warning and a locked account both show errors.accountLocked. Other uses its own message when it
 * is non-null, and Other with a null message or any unlisted type falls back to
 * errors.unknownError.
 */
internal fun Strings.getServerErrorMessage(type: IdmServerErrorType): String =
    when (type) {
        is EmailExistsDifferentIDMAccount, is UserExists -> errors.profileAlreadyExists
        is AuthenticationFailedLockWarning, is AuthenticationFailedLocked -> errors.accountLocked
        is ProfileNotFound -> errors.profileNotFound
        is LoginEmailOnlyProfileNotFound -> errors.profileNotFoundOTC
        is Unauthorized -> errors.unauthorized
        is InvalidEmail -> errors.invalidEmailAddress
        is PasswordInvalid -> errors.passwordInvalid
        is AuthenticationFailed -> errors.authenticationFailed
        is AuthenticationFailedOneTimeCode -> errors.authenticationFailedOTC
        is OneTimeCodeInvalidAuthContext -> errors.invalidOTCCode
        is PasskeyAuthenticationFailed -> errors.authenticationFailedPasskey
        is Other -> type.message ?: errors.unknownError
        else -> errors.unknownError
    }

/**
 * Returns null for a missing or valid state. For example,
 * NameValidationState.ContainsSpecialCharacters on LAST_NAME gives cannotContainInvalidCharacters
 * rather than invalidLastName, because the state's type is checked before the field.
 */
fun Strings.getValidationErrorMessage(state: ValidationState?, inputField: FirstPartyDataInputField): String? {
    if (state == null || state.isValid) {
        return null
    }

    // NOTE: Generic validations take over field specific validations
    return dataInputErrors.run {
        // These returns leave the whole function, not just the run block; the else branch lets the
        // remaining states reach the field-based choice.
        when (state) {
            is NameValidationState.ContainsSpecialCharacters -> return cannotContainInvalidCharacters
            is TelephoneNumberValidationState.ContainsInvalidCharacters -> return phoneNumberCanOnlyContainDigits
            is TelephoneNumberValidationState.OverTenCharacters -> return phoneNumberMustBeTenChars
            is ZipCodeValidationState -> return invalidZipCode
            is GenderValidationState -> return invalidGender
            is BirthDateValidationState -> return invalidBirthDate
            else -> {
                // no-op
            }
        }

        // This when is the value of run and so of the function. BIRTH_DATE and any other unlisted
        // field return null, so a BIRTH_DATE field whose state is not a BirthDateValidationState
        // gets no message.
        when (inputField) {
            FirstPartyDataInputField.FIRST_NAME -> invalidFirstName
            FirstPartyDataInputField.LAST_NAME -> invalidLastName
            FirstPartyDataInputField.BIRTH_YEAR -> invalidBirthYear
            FirstPartyDataInputField.STATE -> invalidState
            FirstPartyDataInputField.TELEPHONE_NUMBER -> invalidTelephoneNumber
            FirstPartyDataInputField.ZIPCODE -> invalidZipCode
            FirstPartyDataInputField.GENDER -> invalidGender
            else -> return null
        }
    }
}

/**
 * Returns the error message for [state] on [inputField], or null if there is none.
 * When [requireCanProceed] is set, a message is only returned for states that can proceed.
 */
internal fun Strings.getInputValidationMessage(
    state: ValidationState?,
    inputField: DataInputFieldType,
    requireCanProceed: Boolean,
): String? {
    // For example, an invalid state whose canProceed is false yields null when requireCanProceed
    // is true, but yields a message when it is false.
    if (state == null || state.isValid || (requireCanProceed && !state.canProceed)) {
        return null
    }
    // NOTE: Generic validations take over field specific validations
    return dataInputErrors.run {
        // Unlike getValidationErrorMessage, BirthDateValidationState has no branch here, so birth
        // date states fall through to the field-based message below.
        when (state) {
            is NameValidationState.ContainsSpecialCharacters -> return cannotContainInvalidCharacters
            is TelephoneNumberValidationState.ContainsInvalidCharacters -> return phoneNumberCanOnlyContainDigits
            is TelephoneNumberValidationState.OverTenCharacters -> return phoneNumberMustBeTenChars
            is ZipCodeValidationState -> return invalidZipCode
            is GenderValidationState -> return invalidGender
            else -> {
                // no-op
            }
        }

        // The when has no else and must list every DataInputFieldType, so each invalid state not
        // handled above gets a field message and never null.
        return when (inputField) {
            DataInputFieldType.FIRST_NAME -> invalidFirstName
            DataInputFieldType.LAST_NAME -> invalidLastName
            DataInputFieldType.POSTAL_ADDRESS -> invalidStreetAddress
            DataInputFieldType.ADDRESS2 -> invalidAddressLine2
            DataInputFieldType.CITY -> invalidCity
            DataInputFieldType.STATE -> invalidState
            DataInputFieldType.ZIPCODE -> invalidZipCode
            DataInputFieldType.TELEPHONE_NUMBER -> invalidTelephoneNumber
            DataInputFieldType.GENDER -> invalidGender
            DataInputFieldType.BIRTH_YEAR -> invalidBirthYear
            DataInputFieldType.BIRTH_DATE -> invalidBirthDate
        }
    }
}

/**
 * Takes the gender strings group rather than Strings; UNKNOWN maps to a fixed dash that is not
 * localized.
 */
internal fun getGenderLabel(genderStrings: DataInputGender, gender: Gender) =
    when (gender) {
        Gender.MAN -> genderStrings.man
        Gender.WOMAN -> genderStrings.woman
        Gender.PREFER_NOT_TO_SAY -> genderStrings.preferNotToSay
        Gender.NONE_ABOVE -> genderStrings.noneAbove
        Gender.UNKNOWN -> "-"
    }
