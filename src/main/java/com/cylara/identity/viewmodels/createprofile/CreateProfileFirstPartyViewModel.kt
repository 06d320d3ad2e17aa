/*
 * Registration screen for email and password. Input handling is delegated to an email helper and a
 * password helper, and the interface methods forward to them. Their validity is combined with the
 * inherited data-input check into one submit-enabled flow. The register method hands the collected
 * values to the email auth coordinator. The helpers are attached in init, and onCleared clears
 * this view model and detaches the password helper's scope.
 */
package com.cylara.identity.viewmodels.createprofile

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.ext.and
import com.cylara.identity.ext.getPendingOptInKeys
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.validator.DefaultPasswordValidator
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.viewmodels.DataInputViewModel
import com.cylara.identity.viewmodels.views.AuthenticationViewModel
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.identity.viewmodels.views.DefaultPasswordInputViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import com.cylara.identity.viewmodels.views.PasswordInputViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * @hide
 */
internal class CreateProfileFirstPartyViewModel(
    name: PageName,
    val authCoordinator: EmailAuthCoordinator,
    remoteConfig: RemoteConfigDataSource,
    emailValidator: EmailValidator,
    userAuthCoordinator: UserAuthenticationCoordinator,
    dispatcher: AnalyticsDispatcher
) : DataInputViewModel(name, remoteConfig, userAuthCoordinator, dispatcher),
    EmailInputViewModel,
    PasswordInputViewModel,
    AuthenticationViewModel<LoginUiState> {

    /**
     * Owns the email text and its validation, and the email methods below only forward here.
     */
    val emailInput = DefaultEmailInputViewModel(emailValidator, remoteConfig)
    /**
     * Owns the password text and its validity flow, and the password methods below forward here.
     */
    val passwordInput = DefaultPasswordInputViewModel(DefaultPasswordValidator)

    /**
     * Whether SSO is enabled in the remote config.
     */
    val ssoEnabled by lazy { remoteConfig.isSingleLaneEnabled() }

    /**
     * Emits true provided that the data input is valid, a valid email is entered and a valid password is entered.
     */
    val isSubmitButtonEnabled: StateFlow<Boolean> by lazy {
        // Emits true only when data input, email and password are all valid; starts false until the first
        // validation arrives.
        combine(isDataInputValid, emailInput.isEmailValid, passwordInput.isValidFlow) { data, email, password -> data and email and password }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Both helpers are bound to viewModelScope at construction, before any forwarding method or
     * the submit flow is used.
     */
    init {
        attach(viewModelScope, this)
        emailInput.onAttachEmail(viewModelScope)
        passwordInput.onAttachPassword(viewModelScope, this)
    }

    override fun getEmailValidationState() = emailInput.getEmailValidationState()

    override fun getEmailFlow() = emailInput.getEmailFlow()

    override fun getValidationState() = passwordInput.getValidationState()


    override fun updatePassword(password: String) {
        passwordInput.updatePassword(password)
    }

    /**
     * Performs the registration operation using the [authCoordinator].
     */
    fun register() {
        viewModelScope.launch {
            // The enabled value is read once when the coroutine starts. If it is false, for
            // example when email and password are valid but the data input is not, register
            // returns without calling the coordinator and without reporting an error.
            val submitEnabled = isSubmitButtonEnabled.value
            if (submitEnabled) {
                // The submitFunction lambda lets the coordinator read the current enabled value
                // later instead of a snapshot. The remember argument reads the single-lane flag
                // again here rather than using the lazy ssoEnabled.
                authCoordinator.register(
                    params = currentParams,
                    email = emailInput.getEmailFlow().value,
                    password = passwordInput.password,
                    registrationData = buildRegistrationData(),
                    submitFunction = { isSubmitButtonEnabled.value },
                    remember = remoteConfig.isSingleLaneEnabled(),
                    items = getPendingOptInKeys()
                )
            }
        }
    }

    override fun setEmail(email: String) {
        emailInput.setEmail(email)
    }
    /**
     * Clears this view model's own state and removes the password helper's scope reference.
     */
    override fun onCleared() {
        clear()
        passwordInput.scope = null
    }
}
