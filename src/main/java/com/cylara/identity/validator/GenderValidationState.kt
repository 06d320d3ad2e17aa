/*
 * States of a gender field. Only IsValid is valid, except IsEmpty, which is valid when built with
 * invalid false. IsEmpty never allows proceeding.
 */
package com.cylara.identity.validator

sealed class GenderValidationState(invalid: Boolean) : ValidationState() {
    object IsValid : GenderValidationState(false)
    class IsEmpty(invalid: Boolean) : GenderValidationState(invalid) {
        override val canProceed: Boolean = false
        override val isValid: Boolean = !invalid
    }

    object IsInvalid : GenderValidationState(true)

    override val isValid: Boolean
        get() = this is IsValid
}
