/*
 * Outcome of an existence check: Valid, Invalid with an optional status, or Error.
 */
package com.cylara.identity.validator

sealed class EmailValidationResult {
    data object Valid : EmailValidationResult()
    data class Invalid(val status: String?) :
        EmailValidationResult()

    data object Error : EmailValidationResult()
}
