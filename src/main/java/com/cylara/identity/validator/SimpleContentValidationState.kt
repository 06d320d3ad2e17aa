/*
 * Presence-only states for a text field. IsNotEmpty is valid, and IsEmpty is valid only when
 * created with invalid false. IsEmpty never allows proceeding.
 */
package com.cylara.identity.validator

sealed class SimpleContentValidationState(invalid: Boolean) : ValidationState() {
    class IsEmpty(invalid: Boolean) : SimpleContentValidationState(invalid) {
        override val canProceed: Boolean = false
        override val isValid: Boolean = !invalid
    }

    object IsNotEmpty : SimpleContentValidationState(false)

    override val isValid: Boolean
        get() = this is IsNotEmpty
}
