/*
 * Backs the email-only login screen. Email entry and validation come from a delegated
 * DefaultEmailInputViewModel, and the coordinator's flow is passed through unchanged. The delegate
 * is attached to viewModelScope during construction and detached in onCleared.
 */
package com.cylara.identity.viewmodels.emailonly

import androidx.lifecycle.viewModelScope

import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.emailonly.BaseLoginEmailOnlyCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the Email-Only login screen.
 *
 * It implements [EmailInputViewModel] by delegation to [DefaultEmailInputViewModel].
 */
class LoginEmailOnlyViewModel (
    name: PageName,
    private val coordinator: BaseLoginEmailOnlyCoordinator,
    emailValidator: EmailValidator,
    configDataSource: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher
) : SimpleEventDispatcherViewModel(name, dispatcher), EmailInputViewModel by DefaultEmailInputViewModel(
    emailValidator,
    configDataSource
) {

    val coordinatorFlow = coordinator.flow

    init {
        // This runs after coordinatorFlow is assigned, because initializers run in declaration
        // order. It is paired with detachEmail in onCleared.
        attachEmail(viewModelScope)
    }

    /**
     * Eager sharing starts collecting isEmailValid in viewModelScope at once. The value is false
     * until the first emission and stays current even with no subscriber.
     */
    val validatedEmail =
        isEmailValid.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override fun onCleared() {
        detachEmail()
    }
}
