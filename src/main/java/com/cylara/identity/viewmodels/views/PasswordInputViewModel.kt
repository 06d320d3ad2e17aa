/*
 * Defines a password field that takes each new password and exposes its validation result as a
 * flow.
 */
package com.cylara.identity.viewmodels.views

import com.cylara.identity.validator.PasswordValidationState
import kotlinx.coroutines.flow.StateFlow

interface PasswordInputViewModel {
    fun updatePassword(password: String)
    fun getValidationState(): StateFlow<PasswordValidationState>
}
