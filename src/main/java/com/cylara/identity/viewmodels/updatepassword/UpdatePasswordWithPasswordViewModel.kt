/*
 * Holds screen state for changing a password, where the user enters the current password alongside
 * the new one. The current password is validated here into passwordState, the new one comes from
 * the inherited passwordValidation, and buttonState merges the two. submitPassword sends both
 * values to the repository.
 */
package com.cylara.identity.viewmodels.updatepassword

import androidx.lifecycle.viewModelScope
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.ext.and
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.validator.DefaultPasswordValidator
import com.cylara.identity.validator.PasswordValidationState
import com.cylara.identity.validator.PasswordValidator
import com.cylara.identity.viewmodels.base.UpdatePasswordBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UpdatePasswordWithPasswordViewModel internal constructor(
    name: PageName,
    private val sharedSettings: SharedSettingsHelper,
    private val validator: PasswordValidator,
    private val repository: IdmRepository,
    dispatcher: AnalyticsDispatcher,
) : UpdatePasswordBaseViewModel(name, sharedSettings, dispatcher) {

    /**
     * Seeded from DefaultPasswordValidator with empty inputs, not from the injected validator; the
     * blank check in buttonState keeps this initial value from enabling the button.
     */
    private val mutablePasswordState = MutableStateFlow(
        DefaultPasswordValidator.validate("", "")
    )
    val passwordState: StateFlow<PasswordValidationState> = mutablePasswordState.asStateFlow()

    /**
     * Stays false until first collected (Lazily), then tracks both fields; each side counts only
     * when its password is non-blank and valid.
     */
    val buttonState: StateFlow<Boolean> =
        combine(
            passwordValidation.map { it.password.isNotBlank() && it.isValid },
            passwordState.map { it.password.isNotBlank() && it.isValid },
        ) { newValid, currentValid -> newValid and currentValid }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * The current password field: checked with this view model's validator.
     */
    fun updateOldPassword(password: String) {
        // The profile email is passed to the validator and is null when no profile is loaded.
        mutablePasswordState.value = validator.validate(password, sharedSettings.profile?.email)
    }

    /**
     * The current password comes from this view model's own state, and the new one from the
     * inherited passwordValidation.
     */
    override suspend fun submitPassword(): NetworkResult<*, *> =
        repository.changePassword(
            oldPassword = mutablePasswordState.value.password,
            newPassword = passwordValidation.value.password
        ) as NetworkResult<*, *>
}
