/*
 * Validates e-mail input as the user types. setEmail pushes text into a state flow. Once
 * onAttachEmail has started collecting in the caller's scope, each change sets the validation
 * state to Empty or Loading at once, and a debounced step then runs validateEmail. When the
 * remote-config switch is on, that check asks the validator whether the address exists; otherwise
 * it checks only the format. The outcome is published through getEmailValidationState and
 * isEmailValid.
 */
package com.cylara.identity.viewmodels.views

import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.validator.EmailValidationResult
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DefaultEmailInputViewModel constructor(
    val emailValidator: EmailValidator,
    val remoteConfig: RemoteConfigDataSource,
): EmailInputViewModel {
    val emailInputFlow = MutableStateFlow("")
    private val emailInput: StateFlow<String> = emailInputFlow.asStateFlow()

    private val validationState = MutableStateFlow<EmailValidationState>(EmailValidationState.Empty)

    override fun getEmailValidationState(): StateFlow<ValidationState> = validationState
    override fun getEmailFlow(): StateFlow<String> = emailInput

    /**
     * True only for IsEmail; Empty, Loading and Error all read as false.
     */
    val isEmailValid = validationState
        .map { it is EmailValidationState.IsEmail }

    /**
     * Read from remote config once, on first use, so the debounce length and the kind of check
     * stay fixed for this instance.
     */
    val zeroBounceEnabled by lazy { remoteConfig.isZeroBounceEnabled() }

    fun onAttachEmail(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // A StateFlow drops repeats of the same value, so setting identical text again starts
            // no new check.
            emailInput
                .onEach { newValue ->
                    validationState.value =
                        if (newValue.isBlank()) {
                            EmailValidationState.Empty
                        } else {
                            // This state is set for every keystroke, before the debounce. For
                            // example, typing five characters within 500 ms sets Loading five
                            // times but leads to one validation.
                            EmailValidationState.Loading
                        }
                }
                // Only wait for typing to settle when the remote check is used
                .debounce(if (zeroBounceEnabled) 500 else 0)
                .collect {
                    // validateEmail reads the latest input itself instead of the value passed down
                    // the flow.
                    validateEmail()
                }
        }
    }

    suspend fun validateEmail() {
        val emailString = emailInputFlow.value

        // Blank input keeps the Empty state set in onAttachEmail, and no check runs.
        if (emailString.isNotBlank()) {
            if (zeroBounceEnabled) {
                val emailValidationResult = emailValidator.checkExists(emailString)
                // A validator error becomes a generic error with no detail. An Invalid result
                // keeps its status inside InvalidEmail. Any other result counts as a valid
                // address.
                validationState.value = when(emailValidationResult) {
                    is EmailValidationResult.Error ->
                        EmailValidationState.Error(IdmServerErrorType.Other(null))
                    is EmailValidationResult.Invalid -> {
                        val invalidEmail = IdmServerErrorType.InvalidEmail(emailValidationResult.status)
                        IdmServerError(invalidEmail, "none", 403, "Zero Bounce validation failed", "Zero Bounce validation failed")
                        EmailValidationState.Error(invalidEmail)
                    }
                    else -> EmailValidationState.IsEmail
                }
            } else {
                // The format check already returns a validation state, so it is published as it
                // is.
                val result = emailValidator.validateFormat(emailString)
                validationState.value = result
            }
        }
    }

    override fun setEmail(email: String) {
        emailInputFlow.value = email
    }
}
