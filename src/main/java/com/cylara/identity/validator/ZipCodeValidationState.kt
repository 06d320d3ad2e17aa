/*
 * Zip code states, with evaluate choosing one from raw text; only IsZipCode is valid.
 * UnderFiveCharacters and IsEmpty block canProceed, while OverFiveCharacters and
 * ContainsAlphanumericCharacters keep the default of true.
 */
package com.cylara.identity.validator

sealed class ZipCodeValidationState(invalid: Boolean) : ValidationState() {
    object UnderFiveCharacters : ZipCodeValidationState(true) {
        override val canProceed: Boolean
            get() = false
    }

    object OverFiveCharacters : ZipCodeValidationState(true)
    object ContainsAlphanumericCharacters : ZipCodeValidationState(true)
    class IsEmpty(invalid: Boolean) : ZipCodeValidationState(invalid) {
        override val canProceed: Boolean = false
        override val isValid: Boolean = !invalid
    }

    object IsZipCode : ZipCodeValidationState(false)
    override val isValid: Boolean
        get() = this is IsZipCode

    companion object {
        fun evaluate(string: String, invalid: Boolean): ZipCodeValidationState {
            fun evaluateCharacters(): ZipCodeValidationState? {
                string.forEach {
                    if (it !in digits) return ContainsAlphanumericCharacters
                }
                return null
            }

            fun evaluateSize(): ZipCodeValidationState {
                return when {
                    string.length < 5 -> UnderFiveCharacters
                    string.length > 5 -> OverFiveCharacters
                    else -> IsZipCode
                }
            }
            // The character test runs first, but an empty string has no characters, so it still
            // reaches IsEmpty. Examples: "12a45" gives ContainsAlphanumericCharacters, "1234"
            // gives UnderFiveCharacters, "123456" gives OverFiveCharacters and "12345" gives
            // IsZipCode.
            return when {
                evaluateCharacters() != null -> ContainsAlphanumericCharacters
                string.isEmpty() -> IsEmpty(invalid)
                else -> evaluateSize()
            }
        }
    }
}
