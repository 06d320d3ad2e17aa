/*
 * Password rule contract; the companion returns the shared LoginPasswordValidator object.
 */
package com.cylara.identity.validator

interface PasswordValidator {
    fun validate(password: String, email: String?): PasswordValidationState

    companion object {
        fun loginValidator(): PasswordValidator = LoginPasswordValidator
    }
}
