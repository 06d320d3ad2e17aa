/*
 * Backs the passwordless fork screen by delegating passkey sign-in, email entry and third-party
 * sign-in to three helpers built in the internal constructor. At init the email helper is attached
 * to viewModelScope, and the third-party helper is given this scope and this ViewModel as its
 * analytics dispatcher. Every email emitted is then forwarded to the coordinator for validation.
 * requestOneTimeCode sends the current email to the coordinator, and onCleared clears the
 * third-party helper's scope and dispatcher.
 */
package com.cylara.identity.viewmodels.emailonly

import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.coordinators.emailonly.BaseLoginEmailOnlyCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.OTCReason
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.viewmodels.DefaultPasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import com.cylara.identity.viewmodels.base.DefaultAlternativeAuthenticationViewModel
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the Passwordless Email Fork screen.
 *
 * It combines multiple responsibilities by delegating to specialized ViewModels:
 * - [PasskeyAuthenticationViewModel] for passkey-based authentication.
 * - [EmailInputViewModel] for email input and validation.
 * - [AlternativeAuthenticationViewModel] for third-party authentication.
 */
class LoginPasswordlessForkViewModel private constructor(
    name: PageName,
    private val coordinator: BaseLoginEmailOnlyCoordinator,
    dispatcher: AnalyticsDispatcher,
    private val emailInputViewModel: DefaultEmailInputViewModel,
    private val alternativeAuthenticationViewModel: DefaultAlternativeAuthenticationViewModel,
    passkeyViewModel: DefaultPasskeyAuthenticationViewModel,
) :
    SimpleEventDispatcherViewModel(name, dispatcher),
    PasskeyAuthenticationViewModel by passkeyViewModel,
    EmailInputViewModel by emailInputViewModel,
    AlternativeAuthenticationViewModel by alternativeAuthenticationViewModel {

    /**
     * Builds all three helpers from shared dependencies: the same dataSource goes to each one, and
     * name goes to the passkey and third-party helpers. The passkey helper receives dispatcher
     * directly, while the third-party helper gets this ViewModel as its dispatcher in init.
     */
    internal constructor(
        name: PageName,
        coordinator: BaseLoginEmailOnlyCoordinator,
        thirdPartyCoordinator: ThirdPartyAuthCoordinator,
        userAuthCoordinator: UserAuthenticationCoordinator,
        repository: PasskeyRepository,
        dataSource: RemoteConfigDataSource,
        emailValidator: EmailValidator,
        logger: Logger,
        dispatcher: AnalyticsDispatcher
    ) : this(
        name,
        coordinator,
        dispatcher,
        DefaultEmailInputViewModel(emailValidator, dataSource),
        DefaultAlternativeAuthenticationViewModel(
            name,
            thirdPartyCoordinator,
            dataSource,
            null,
        ),
        DefaultPasskeyAuthenticationViewModel(name, dataSource, userAuthCoordinator, repository, logger, dispatcher),
    )

    /**
     * This exposes the coordinator's requestState, unlike the email-only screen, which exposes
     * coordinator.flow.
     */
    val coordinatorFlow = coordinator.requestState

    init {
        emailInputViewModel.onAttachEmail(viewModelScope)
        // This ViewModel is the delegate's analytics dispatcher.
        alternativeAuthenticationViewModel.scope = viewModelScope
        alternativeAuthenticationViewModel.dispatcher = this
        // This collection lasts until viewModelScope is cancelled. Until then, each email emitted
        // by the helper reaches onEmailChanged and so coordinator.validateEmail.
        viewModelScope.launch {
            emailInputViewModel.emailInputFlow.collect(::onEmailChanged)
        }
    }

    /**
     * Same eager pattern as the email-only screen: false until isEmailValid first emits, then kept
     * current in viewModelScope.
     */
    val validatedEmail =
        emailInputViewModel.isEmailValid.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Forwards every email change to the coordinator.
    private fun onEmailChanged(email: String) {
        coordinator.validateEmail(email)
    }

    /**
     * Requests a one-time code for the current email.
     */
    fun requestOneTimeCode() {
        // The launch is tied to viewModelScope, so the request is cancelled if the ViewModel is
        // cleared first. The email is read from emailInputFlow.value when the coroutine runs, not
        // when this method is called, and the reason is always OTCReason.AUTHENTICATION.
        viewModelScope.launch {
            coordinator.requestOneTimeCode(emailInputViewModel.emailInputFlow.value, OTCReason.AUTHENTICATION)
        }
    }

    /**
     * Undoes the alternative authentication's attach made in init; the e-mail watch ends with
     * viewModelScope.
     */
    override fun onCleared() {
        // Nulling both fields drops the helper's references to this ViewModel and its scope once
        // the screen is gone.
        alternativeAuthenticationViewModel.scope = null
        alternativeAuthenticationViewModel.dispatcher = null
    }
}
