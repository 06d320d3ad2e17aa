/*
 * Defines an e-mail field that exposes its value and validation state as flows and accepts input.
 */
package com.cylara.identity.viewmodels.views

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.StateFlow

interface EmailInputViewModel {
    fun getEmailFlow() : StateFlow<String>?
    fun getEmailValidationState(): StateFlow<ValidationState>
    fun setEmail(email: String)
}
