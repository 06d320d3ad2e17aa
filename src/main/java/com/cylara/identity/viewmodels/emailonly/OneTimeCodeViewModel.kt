/*
 * Holds the entered email and code as mutable flows and turns them into a button-enabled state.
 * The code-length rule is combined with the coordinator's canRequestOtp flag. The result is shared
 * eagerly in viewModelScope and starts as false before the first combination. The remote-config
 * numeric flag is re-read for every new code value, and subclasses may override the enabled state.
 */
package com.cylara.identity.viewmodels.emailonly

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.emailonly.OneTimeCodeAuthCoordinator
import com.cylara.identity.ext.and
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Base view model for one-time-code based authentication.
 */
abstract class OneTimeCodeViewModel(
    name: PageName,
    val coordinator: OneTimeCodeAuthCoordinator,
    source: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(name, dispatcher) {
    /**
     * Starts empty; subclasses read email.value when they request or submit a code.
     */
    val email = MutableStateFlow("")
    /**
     * Starts empty, so the length rule fails at first: in numeric mode "12345" gives false and
     * "123456" true, while in free-form mode "ab" already gives true.
     */
    val oneTimeCode = MutableStateFlow("")

    // Numeric input needs at least six characters, free-form input more than one.
    open val isButtonEnabled: StateFlow<Boolean> = combine(
        oneTimeCode.map { if (source.isOTCNumericInputEnabled()) it.length >= 6 else it.length > 1 },
        coordinator.canRequestOtp,
    ) { a, b ->
        a and b
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
