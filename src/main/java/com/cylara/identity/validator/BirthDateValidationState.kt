/*
 * Models a birth date field's state. An empty field is valid only when optional and never allows
 * proceeding; otherwise only IsValid reports valid.
 */
package com.cylara.identity.validator

sealed class BirthDateValidationState(isError: Boolean) : ValidationState() {
    class IsEmpty(isRequired: Boolean) : BirthDateValidationState(isRequired) {
        val isOptional = !isRequired

        override val isValid: Boolean

            get() = isOptional

        override val canProceed: Boolean

            get() = false
    }

    object IsValid : BirthDateValidationState(false)
    object IsInvalid : BirthDateValidationState(true)

    override val isValid: Boolean
        get() = this is IsValid

    companion object
}
