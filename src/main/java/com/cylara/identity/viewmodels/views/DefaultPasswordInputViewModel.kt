/*
 * Holds the typed password and its validation result as state flows, and revalidates the password
 * with the current e-mail. Before onAttachPassword runs, validation uses an empty e-mail; after
 * it, updatePassword reads the attached model's current e-mail value. onAttachPassword also starts
 * a collector in the given scope that revalidates whenever the e-mail flow emits.
 */
package com.cylara.identity.viewmodels.views

import com.cylara.identity.validator.PasswordValidationState
import com.cylara.identity.validator.PasswordValidator
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DefaultPasswordInputViewModel(
    private val passwordValidator: PasswordValidator
) : PasswordInputViewModel {

    private val passwordState = MutableStateFlow("")
    private val passwordFlow = passwordState

    /**
     * Seeded with the result for an empty password and empty e-mail, so observers have a value
     * before any input arrives.
     */
    private val validationState = MutableStateFlow(
        passwordValidator.validate("",  "")
    )
    private val validationStateFlow = validationState

    val isValidFlow = validationStateFlow.map { it.isValid }

    /** The password as typed. */
    val password: String get() = passwordState.value

    private var selectedEmailModel: SimpleEventDispatcherViewModel? = null

    override fun getValidationState() : StateFlow<PasswordValidationState> {
        return validationStateFlow
    }

    override fun updatePassword(password: String) {
        passwordState.value = password

        // With no attached model, or a null e-mail flow, validation runs against an empty e-mail.
        val emailModel = selectedEmailModel as EmailInputViewModel?
        val email = emailModel?.getEmailFlow()?.value ?: ""

        validationState.value = passwordValidator.validate(
            password = passwordState.value,
            email = email
        )

    }

    /** The scope the e-mail watch runs in; the owner clears it when it is done. */
    var scope: CoroutineScope? = null

    fun onAttachPassword(scope: CoroutineScope, model: EmailInputViewModel) {
        this.scope = scope

        selectedEmailModel = model as SimpleEventDispatcherViewModel
        // A StateFlow replays its current value, so collection validates once right away and then
        // again on each new e-mail.
        scope.launch {
            model.getEmailFlow()?.collect {
                validationState.value = passwordValidator.validate(
                    password = passwordState.value,
                    email = it
                )
            }
        }
    }
}
