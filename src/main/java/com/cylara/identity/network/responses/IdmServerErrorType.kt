package com.cylara.identity.network.responses

/**
 * Error kinds the sign-in screens tell apart; each maps to its own message text.
 */
sealed class IdmServerErrorType {
    /**
     * Kinds without data are objects, so a when can match them without is, and they compare with
     * ==.
     */
    data object UserExists : IdmServerErrorType()
    data object EmailExistsDifferentIDMAccount : IdmServerErrorType()
    data object ProfileNotFound : IdmServerErrorType()
    data object LoginEmailOnlyProfileNotFound : IdmServerErrorType()
    data object PasswordInvalid : IdmServerErrorType()
    data object Unauthorized : IdmServerErrorType()
    data object AuthenticationFailed : IdmServerErrorType()
    data object AuthenticationFailedLockWarning : IdmServerErrorType()
    data object AuthenticationFailedLocked : IdmServerErrorType()
    /**
     * Unlike AuthenticationFailedOneTimeCode, this kind carries no auth context id.
     */
    data object OneTimeCodeInvalidAuthContext : IdmServerErrorType()
    data object PasskeyAuthenticationFailed : IdmServerErrorType()

    /**
     * email holds the rejected address or a validation status, when one is known.
     */
    data class InvalidEmail(val email: String? = null) : IdmServerErrorType()

    /**
     * authContextData is the id of the one-time-code auth context the failed attempt belonged to.
     */
    data class AuthenticationFailedOneTimeCode(val authContextData: String) : IdmServerErrorType()

    /**
     * message, when present, is shown instead of the generic unknown-error text.
     */
    data class Other(val message: String? = null) : IdmServerErrorType()
}
