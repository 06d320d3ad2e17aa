/*
 * Phone number states, with evaluate choosing one after passing the input through
 * stripPhoneFormatting; only IsValid is valid. UnderTenCharacters and IsEmpty block canProceed,
 * while OverTenCharacters and ContainsInvalidCharacters keep the default of true.
 */
package com.cylara.identity.validator

import com.cylara.identity.helpers.stripPhoneFormatting

sealed class TelephoneNumberValidationState(invalid: Boolean) : ValidationState() {
    object IsValid : TelephoneNumberValidationState(false)
    object UnderTenCharacters : TelephoneNumberValidationState(true) {
        override val canProceed: Boolean
            get() = false
    }

    object OverTenCharacters : TelephoneNumberValidationState(true)
    object ContainsInvalidCharacters : TelephoneNumberValidationState(true)
    class IsEmpty(invalid: Boolean) : TelephoneNumberValidationState(invalid) {
        override val canProceed: Boolean = false
        override val isValid: Boolean = !invalid
    }

    override val isValid: Boolean
        get() = this is IsValid

    companion object {
        fun evaluate(number: String?, invalid: Boolean): TelephoneNumberValidationState {
            // A null number is passed on as an empty string.
            val number = stripPhoneFormatting(number ?: "")
            fun evaluateCharacters(): TelephoneNumberValidationState? {
                number.forEach {
                    // Stops at the first character not in digits; the caller only tests whether
                    // the result is non-null.
                    if (it !in digits) return ContainsInvalidCharacters
                }
                return null
            }

            fun evaluateSize(): TelephoneNumberValidationState {
                return when {
                    number.length < 10 -> UnderTenCharacters
                    number.length > 10 -> OverTenCharacters
                    else -> IsValid
                }
            }

            // Checks run in this order: empty, characters, then size. Size is therefore judged
            // only on all-digit text: ten digits give IsValid, nine give UnderTenCharacters and
            // eleven give OverTenCharacters.
            return when {
                number.isEmpty() -> IsEmpty(invalid)
                evaluateCharacters() != null -> ContainsInvalidCharacters
                else -> evaluateSize()
            }
        }
    }
}
