/*
 * States of a name field, with evaluate mapping raw text to one of them. Only IsName is valid, and
 * IsEmpty takes its validity from the invalid flag passed in.
 */
package com.cylara.identity.validator

import kotlin.text.isBlank

sealed class NameValidationState(invalid: Boolean) : ValidationState() {
    object IsName : NameValidationState(false)
    object ExceededLength : NameValidationState(true)
    object ContainsSpecialCharacters : NameValidationState(true)
    object IsBlank : NameValidationState(true)
    class IsEmpty(invalid: Boolean) : NameValidationState(invalid) {
        override val canProceed: Boolean = false
        override val isValid: Boolean = !invalid
    }

    override val isValid: Boolean
        get() = this is IsName

    companion object {
        fun evaluate(string: String, invalid: Boolean): NameValidationState {
            // The order of the checks matters: "" gives IsEmpty and "   " gives IsBlank. A
            // 51-character name that matches markupRegex reports ExceededLength rather than
            // ContainsSpecialCharacters.
            return when {
                string.isEmpty() -> IsEmpty(invalid)
                string.isBlank() -> IsBlank
                string.length > 50 -> ExceededLength
                string.contains(markupRegex) -> ContainsSpecialCharacters
                else -> IsName
            }
        }
    }
}
