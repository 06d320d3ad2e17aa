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
class LoginPasswordlessForkViewModel (
    name: PageName,
    private val coordinator: BaseLoginEmailOnlyCoordinator,
    thirdPartyCoordinator: ThirdPartyAuthCoordinator,
    userAuthCoordinator: UserAuthenticationCoordinator,
    repository: PasskeyRepository,
    dataSource: RemoteConfigDataSource,
    emailValidator: EmailValidator,
    logger: Logger,
    dispatcher: AnalyticsDispatcher
) :
    SimpleEventDispatcherViewModel(name, dispatcher),
    PasskeyAuthenticationViewModel by DefaultPasskeyAuthenticationViewModel(
        name, dataSource, userAuthCoordinator, repository, logger, dispatcher
    ),
    EmailInputViewModel by DefaultEmailInputViewModel(emailValidator, dataSource),
    AlternativeAuthenticationViewModel by DefaultAlternativeAuthenticationViewModel(
        name,
        thirdPartyCoordinator,
        dataSource,
        null,
    ) {

    val coordinatorFlow = coordinator.flow

    /**
     * Attaches email and alternative authentication to viewModelScope before the validatedEmail
     * initializer below runs.
     */
    init {
        attachEmail(viewModelScope)
        // Passes this ViewModel itself as the second argument to the delegate.
        attachAlternativeAuthentication(viewModelScope, this)
        // Collection lives until viewModelScope is cancelled. Because emailInput exposes value, it
        // is read as a StateFlow here, so the coordinator also sees the current value when
        // collection starts.
        viewModelScope.launch {
            emailInput.collect(::onEmailChanged)
        }
    }

    /**
     * Holds false until isEmailValid first emits.
     */
    val validatedEmail =
        isEmailValid.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val config = lazy {
        dataSource.getEmailOnlyFlowConfig()
    }

    // Forwards every email change to the coordinator.
    private fun onEmailChanged(email: String) {
        // Runs on every change, not only when the email is valid.
        coordinator.validateEmail(email)
    }

    /**
     * Requests a one-time code for the current email.
     */
    fun requestOneTimeCode() {
        // emailInput.value is read when the coroutine runs, so the code is requested for whatever
        // email is current at that moment.
        viewModelScope.launch {
            coordinator.requestOneTimeCode(emailInput.value, OTCReason.AUTHENTICATION)
        }
    }

    /**
     * Undoes both attach calls made in init.
     */
    override fun onCleared() {
        detachEmail()
        detachAlternativeAuthentication()
    }
}
