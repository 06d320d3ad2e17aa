/*
 * Classifies an address input into a validation state. Only an address that passes every check in
 * validate is valid.
 */
package com.cylara.identity.validator

sealed class AddressFieldValidationState(isError: Boolean) : ValidationState() {
    class IsEmpty(isRequired: Boolean) : AddressFieldValidationState(isRequired) {
        /**
         * An empty field counts as valid only when it is not required, yet canProceed stays false
         * either way.
         */
        val optional = !isRequired

        override val isValid: Boolean

            get() = optional

        override val canProceed: Boolean

            get() = false
    }

    data object ContainsSpecialCharacters : AddressFieldValidationState(true)

    data object IsBlank: AddressFieldValidationState(true)

    data object IsAddressField : AddressFieldValidationState(false)

    override val isValid: Boolean

        get() = this is IsAddressField

    companion object {
        /**
         * The order matters. Null or empty input becomes IsEmpty before any regex runs, and
         * whitespace-only input reaches IsBlank only if it passes both regex checks.
         */
        fun validate(address: String?, isRequired: Boolean): AddressFieldValidationState = when {
            address.isNullOrEmpty() -> IsEmpty(isRequired)
            address.contains(markupRegex)  -> ContainsSpecialCharacters
            !address.matches(addressRegex) -> ContainsSpecialCharacters
            address.isBlank() -> IsBlank
            else -> IsAddressField
        }
    }

}
