/*
 * Checks a candidate sign-up password and returns a PasswordValidationState whose conditions
 * decide isValid. The three required conditions are always recorded with their pass flags. The
 * prohibition conditions are added, already failed, only when a rule is broken.
 */
package com.cylara.identity.validator

import java.util.Locale

internal object DefaultPasswordValidator : PasswordValidator {

    override fun validate(password: String, email: String?): PasswordValidationState {
        // Letters are ASCII only, so a password whose only letters are accented, such as
        // "é1234567890", fails MUST_CONTAIN_LETTER.
        val conditions = mutableListOf(
            Condition(
                ConditionType.MUST_CONTAIN_AT_LEAST_TEN_CHARS,
                password.trim().length >= 10
            ),
            Condition(
                ConditionType.MUST_CONTAIN_LETTER,
                password.any { it in 'a'..'z' || it in 'A'..'Z' }),
            Condition(
                ConditionType.MUST_CONTAIN_NUMBER,
                password.any { it in '0'..'9' }
            ),
        )

        val rejectedSymbols = listOf('<', '>', '&', ' ')
        if (password.any { it in rejectedSymbols }) {
            conditions.add(
                Condition(
                    ConditionType.CANNOT_CONTAIN_FORBIDDEN_CHAR, false
                )
            )
        }
        if (password.lowercase(Locale.ROOT).contains("password")) {
            conditions.add(
                Condition(
                    ConditionType.CANNOT_CONTAIN_PASSWORD, false
                )
            )
        }
        // Like the ten-character minimum, the 50-character limit is measured after trimming.
        if (password.trim().length > 50) {
            conditions.add(
                Condition(
                    ConditionType.CANNOT_EXCEED_MAX_LENGTH, false
                )
            )
        }

        // Only a non-empty email containing '@' is compared, so a null email or a bare user name
        // never adds CANNOT_CONTAIN_EMAIL.
        if (!email.isNullOrEmpty() && '@' in email && password.lowercase(Locale.ROOT)
                .contains(email)
        ) {
            conditions.add(
                Condition(
                    ConditionType.CANNOT_CONTAIN_EMAIL, false
                )
            )
        }

        return PasswordValidationState(password, conditions)
    }
}
