package com.cylara.identity.viewmodels.emailonly

import com.cylara.identity.ext.getPendingOptInKeys

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.emailonly.OneTimeCodeAuthCoordinator
import com.cylara.identity.ext.and
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.OTCReason
import com.cylara.identity.viewmodels.base.OptInsViewModel
import com.cylara.identity.viewmodels.base.OptInsViewModelImpl
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model for email-only authentication.
 *
 * Requests an OTC for the entered email and submits the received code for authentication.
 */
class OneTimeCodeAuthViewModel(name: PageName, val otcCoordinator: OneTimeCodeAuthCoordinator, source: RemoteConfigDataSource, userAuthenticationCoordinator: UserAuthenticationCoordinator, dispatcher: AnalyticsDispatcher) :
    OneTimeCodeViewModel(name, otcCoordinator, source, dispatcher), OptInsViewModel {

    private val optInsImpl = OptInsViewModelImpl(name, source, userAuthenticationCoordinator)
    override val optInsMap get() = optInsImpl.optInsMap

    /**
     * These expose the coordinator's flows directly, so the coordinator owns their state.
     */
    val otcState = otcCoordinator.requestState
    val otcEvents = otcCoordinator.loginUiState

    /**
     * Requests an OTC from the coordinator.
     */
    fun requestOneTimeCode() {
        viewModelScope.launch {
            // Sends whatever email.value holds at the time, even an empty string. Each call starts
            // a new coroutine, so repeated taps are not deduplicated here.
            otcCoordinator.requestOneTimeCode(email.value, OTCReason.AUTHENTICATION)
        }
    }

    override fun openLink(link: OptInsConfig.Link) {
        optInsImpl.openLink(link)
    }

    /**
     * Submits the entered code together with the current analytics params and pending opt-ins.
     */
    fun submitOneTimeCode() {
        viewModelScope.launch {
            // The code is checked for the e-mail it was sent to. Params and opt-ins are read when
            // the coroutine starts, not when the button is pressed.
            otcCoordinator.loginWithOneTimeCode(
                email.value,
                oneTimeCode.value,
                currentParams,
                getPendingOptInKeys(),
            )
        }
    }

    override fun setOptIn(optIn: OptInsConfig.OptIn, checked: Boolean) {
        optInsImpl.setOptIn(optIn, checked)
    }

    override val optInsState get() = optInsImpl.optInsState
    override fun reset() = optInsImpl.reset()
    override val linksState get() = optInsImpl.linksState
    override val uiState get() = optInsImpl.uiState

    override fun attach(scope: CoroutineScope, dispatcher: AnalyticsDispatcher) {
        optInsImpl.attach(scope, dispatcher)
    }

    init {
        // Runs after the property initializers above it, so optInsImpl already exists. Passes this
        // view model as the analytics dispatcher.
        attach(viewModelScope, this)
    }

    /**
     * Combines the base rule with canRequestOtp a second time, so canRequestOtp counts twice.
     * Lazy, so the base flow is built before this is first read.
     */
    override val isButtonEnabled: StateFlow<Boolean> by lazy {
        combine(
            super.isButtonEnabled,
            otcCoordinator.canRequestOtp,
        ) { a, b ->
            a and b
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }
}
