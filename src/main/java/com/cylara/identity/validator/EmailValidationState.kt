/*
 * States of an email field. Only IsEmail is valid, and isValid is final, so no state can change
 * that.
 */
package com.cylara.identity.validator

import com.cylara.identity.network.responses.IdmServerErrorType

sealed class EmailValidationState : ValidationState() {
    final override val isValid: Boolean
        get() = this is IsEmail

    /**
     * canProceed is false for every state except EmailExists, which allows proceeding while still
     * reporting isValid false.
     */
    open override val canProceed: Boolean
        get() = false

    data object Empty : EmailValidationState()
    data object NotEmail : EmailValidationState()
    data object IsEmail : EmailValidationState()
    data object Loading : EmailValidationState()

    data object EmailExists : EmailValidationState() {
        override val canProceed: Boolean
            get() = true
    }

    data class Error(val errorType: IdmServerErrorType) : EmailValidationState()
}
