/*
 * Password check for login that records a single non-empty condition. Any non-empty password is
 * valid, and email is ignored.
 */
package com.cylara.identity.validator

internal object LoginPasswordValidator : PasswordValidator {
    override fun validate(password: String, email: String?): PasswordValidationState {
        return PasswordValidationState(
            password, listOf(
                Condition(
                    ConditionType.CANNOT_BE_EMPTY,
                    password.isNotEmpty()
                )
            )
        )
    }
}
