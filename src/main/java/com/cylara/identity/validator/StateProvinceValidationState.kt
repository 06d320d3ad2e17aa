/*
 * States of a state or province field. IsState is valid and Invalid is not. IsEmpty takes its
 * validity from the invalid flag and always blocks canProceed.
 */
package com.cylara.identity.validator

sealed class StateProvinceValidationState(invalid: Boolean) : ValidationState() {
    object Invalid : StateProvinceValidationState(true)
    object IsState : StateProvinceValidationState(false)
    class IsEmpty(invalid: Boolean) : StateProvinceValidationState(invalid) {
        override val canProceed: Boolean = false
        override val isValid: Boolean = !invalid
    }

    override val isValid: Boolean
        get() = this is IsState
}
