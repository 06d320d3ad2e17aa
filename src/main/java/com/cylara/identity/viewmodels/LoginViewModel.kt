/*
 * Drives the email-and-password login screen and exposes passkey sign-in by forwarding its passkey
 * calls and state to a private DefaultPasskeyAuthenticationViewModel. The init block ties the
 * inherited email, password and alternative-auth view models to viewModelScope.
 * isSubmitButtonEnabled folds their validity together with emailAuthCoordinator's ui state.
 * continueWithEmailAndPassword sends the current inputs to that coordinator.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.state.State
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.ext.and
import com.cylara.identity.ext.getPendingOptInKeys
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.passkey.PasskeyAuthenticationResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.validator.PasswordValidator
import com.cylara.identity.viewmodels.base.BaseAuthenticationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Coordinates email login state, validation from [BaseAuthenticationViewModel],
 * and passkey authentication from [PasskeyAuthenticationViewModel].
 */
class LoginViewModel internal constructor(
    internal val emailAuthCoordinator: EmailAuthCoordinator,
    pageName: PageName,
    emailValidator: EmailValidator,
    passwordValidator: PasswordValidator,
    thirdPartyAuthCoordinator: ThirdPartyAuthCoordinator,
    remoteConfigDataSource: RemoteConfigDataSource,
    userAuthenticationCoordinator: UserAuthenticationCoordinator,
    passkeyRepository: PasskeyRepository,
    logger: Logger,
    dispatcher: AnalyticsDispatcher
) : BaseAuthenticationViewModel(pageName, emailValidator, passwordValidator, thirdPartyAuthCoordinator, remoteConfigDataSource, userAuthenticationCoordinator, dispatcher), PasskeyAuthenticationViewModel {

    // Composition: Use DefaultPasskeyAuthenticationViewModel for passkey logic
    private val passkeyViewModel =
        DefaultPasskeyAuthenticationViewModel(
            pageName,
            remoteConfigDataSource,
            userAuthenticationCoordinator,
            passkeyRepository,
            logger,
            dispatcher
        )

    /**
     * Runs after passkeyViewModel is created, since property initializers and init blocks run in
     * declaration order; isSubmitButtonEnabled, declared later, is lazy anyway.
     */
    init {
        attach(viewModelScope, this)
        emailInputViewModel.onAttachEmail(viewModelScope)
        passwordInputViewModel.onAttachPassword(viewModelScope, this)
        // Alternative-auth events go out through this view model as their dispatcher.
        alternativeAuthenticationViewModel.dispatcher = this
        // Use a supervisor job scope for alternative auth so child failures don't cancel the viewModelScope
        val alternativeAuthJob = SupervisorJob()
        // Adding the job replaces viewModelScope's Job element in the context while keeping its
        // dispatcher and other elements.
        alternativeAuthenticationViewModel.scope = CoroutineScope(viewModelScope.coroutineContext + alternativeAuthJob)
    }
    /**
     * Lazy and cold: the combine chain is built on first access and recomputed for each collector.
     * With email and password both valid it is true unless the coordinator reports
     * LoginUiState.Loading, so it turns false while a login is in flight.
     */
    val isSubmitButtonEnabled by lazy {
        combine(emailInputViewModel.isEmailValid, passwordInputViewModel.isValidFlow) { email, password -> email and password }
            .combine(emailAuthCoordinator.uiState) { valid, login -> valid and (login !is LoginUiState.Loading) }
    }

    // --- PasskeyAuthenticationViewModel delegation ---
    override fun initialize(passkeyHandler: PasskeyHandler) = passkeyViewModel.initialize(passkeyHandler)

    override fun onAuthenticationResponse(response: PasskeyAuthenticationResponse) = passkeyViewModel.onAuthenticationResponse(response)

    override fun onChallengeReceived(challenge: String) = passkeyViewModel.onChallengeReceived(challenge)

    override fun onAuthenticationFailed(message: String, error: PasskeyError) =
        passkeyViewModel.onAuthenticationFailed(message, error)

    /**
     * A getter, so it always reads the delegate's flow; it carries passkey state only, not the
     * email login state from emailAuthCoordinator.
     */
    override val state: StateFlow<State<*, *>>
        get() = passkeyViewModel.state

    fun continueWithEmailAndPassword() {
        viewModelScope.launch {
            // Email, password, currentParams and the pending opt-in keys are all read inside the
            // coroutine, so they are the values at the moment the coroutine runs.
            emailAuthCoordinator.login(emailInputViewModel.emailInputFlow.value, passwordInputViewModel.password, currentParams, getPendingOptInKeys())
        }
    }
}
