/*
 * Base for screens that set a new password. It checks typed passwords against the signed-in
 * profile's email and runs a submit call that the subclass supplies. The outcome is exposed as a
 * state flow, and the expected order is validatePassword on each edit, then updatePassword.
 */
package com.cylara.identity.viewmodels.base

import androidx.lifecycle.viewModelScope
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.state.State
import com.cylara.identity.state.toState
import com.cylara.identity.validator.DefaultPasswordValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * @hide
 */
abstract class UpdatePasswordBaseViewModel(
    name: PageName,
    val settingsHelper: SharedSettingsHelper,
    dispatcher: AnalyticsDispatcher
) : SimpleEventDispatcherViewModel(name, dispatcher) {

    private val passwordValidator = DefaultPasswordValidator

    val state = MutableStateFlow<State<*, *>>(State.Idle)
    /**
     * Validating an empty password and email up front gives the flow a value before any input
     * arrives.
     */
    val passwordValidation = MutableStateFlow(passwordValidator.validate("", email = ""))

    abstract suspend fun submitPassword(): NetworkResult<*, *>

    fun validatePassword(password: String) {
        // Each edit resets the state to Idle, so an earlier success or error stops showing.
        state.value = State.Idle
        passwordValidation.value =
            passwordValidator.validate(password, email = settingsHelper.profile?.email ?: "")
    }

    fun updatePassword() {
        viewModelScope.launch {
            // Loading is set before the suspending submit, so observers see progress until the
            // result arrives and is mapped by toState.
            state.value = State.Loading
            state.value = submitPassword().toState()
        }
    }
}
