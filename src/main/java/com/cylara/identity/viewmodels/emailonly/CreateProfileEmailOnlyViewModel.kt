/*
 * Runs the email-only create-profile form. Email entry is delegated to DefaultEmailInputViewModel,
 * and registration goes through the coordinator. isSubmitButtonEnabled requires valid inherited
 * input, a non-blank email and the remote flag. register checks that gate, then moves
 * registrationState from Idle to Loading to whatever State the coordinator returns. authState is
 * the read-only view of that state, watched by the authentication observation started in init.
 */
package com.cylara.identity.viewmodels.emailonly

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.emailonly.BaseCreateProfileEmailOnlyCoordinator
import com.cylara.identity.ext.and
import com.cylara.identity.ext.getPendingOptInKeys
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.viewmodels.DataInputViewModel
import com.cylara.identity.viewmodels.views.AuthenticationViewModel
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class CreateProfileEmailOnlyViewModel(
    name: PageName,
    private val coordinator: BaseCreateProfileEmailOnlyCoordinator,
    emailValidator: EmailValidator,
    remoteConfig: RemoteConfigDataSource,
    authenticationCoordinator: UserAuthenticationCoordinator,
    analyticsDispatcher: AnalyticsDispatcher,
    private val emailInput: DefaultEmailInputViewModel = DefaultEmailInputViewModel(emailValidator, remoteConfig),
) : DataInputViewModel(
    name,
    remoteConfig,
    authenticationCoordinator,
    analyticsDispatcher
),
    EmailInputViewModel by emailInput,
    AuthenticationViewModel<State<Unit, CreateProfileEmailOnlyError>> {

    /**
     * Only register writes this flow, and it starts Idle so observers see no outcome before the
     * first attempt.
     */
    private val registrationState = MutableStateFlow<State<Unit, CreateProfileEmailOnlyError>>(State.Idle)

    /** The e-mail typed so far (the delegate's flow, never absent here). */
    override fun getEmailFlow(): StateFlow<String> = emailInput.getEmailFlow()

    /**
     * The flow is built on first access rather than during construction. Once built, it runs
     * eagerly in viewModelScope and starts as false.
     */
    val isSubmitButtonEnabled: StateFlow<Boolean> by lazy {
        // An email of only spaces, such as "  ", counts as blank and keeps the button off even
        // when the other input is valid. The remote flag is read once, when this flow is built.
        combine(
            combine(isDataInputValid, emailInput.getEmailFlow().map { it.isNotBlank() }) { valid, hasEmail -> valid and hasEmail },
            flowOf(remoteConfig.isEmailOnlyRegistrationEnabled()),
        ) { ready, enabled -> ready and enabled }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Exposes registrationState without its setter, so only this class can change the registration
     * outcome.
     */
    val authState: StateFlow<State<Unit, CreateProfileEmailOnlyError>>
        get() = registrationState

    init {
        // Hands this view model to the inherited authentication observation, which watches
        // authState in viewModelScope.
        observeAuthentication(viewModelScope, this)
        // Gives the email delegate the same viewModelScope that the submit gate and register use.
        emailInput.onAttachEmail(viewModelScope)
    }

    /**
     * Się zastanawiam, czy ta funkcja nie powinna się znajdować raczej
     * w coordinatorze
     */
    fun register() {
        viewModelScope.launch {
            // A disabled gate ends the call silently and leaves registrationState unchanged.
            if (!isSubmitButtonEnabled.value) return@launch
            // Loading is set before the suspending coordinator call so observers can show
            // progress; the coordinator's result then replaces it.
            registrationState.value = State.Loading
            // The email and its validation state are read from the delegate at this point, after
            // the gate check.
            registrationState.value =
                coordinator.register(
                    analyticsDispatcher.getCurrentParams(),
                    emailInput.getEmailFlow().value,
                    emailInput.getEmailValidationState().value as EmailValidationState,
                    buildRegistrationData(),
                    getPendingOptInKeys()
                )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() runs only after the base class cleanup has finished.
        clear()
    }
}
