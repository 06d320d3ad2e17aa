package com.cylara.identity.validator

sealed class BirthDateValidationState(isError: Boolean) : ValidationState() {
    /**
     * Empty is valid only when the field is not required, yet canProceed is always false.
     */
    class IsEmpty(isRequired: Boolean) : BirthDateValidationState(isRequired) {
        val isOptional = !isRequired

        override fun isValid(): Boolean {
            return isOptional
        }

        override fun canProceed(): Boolean {
            return false
        }
    }

    object IsValid : BirthDateValidationState(false)
    object IsInvalid : BirthDateValidationState(true)

    /**
     * Only IsValid is valid; IsInvalid and a required empty value are not.
     */
    override fun isValid(): Boolean {
        return this is IsValid
    }

    companion object
}
