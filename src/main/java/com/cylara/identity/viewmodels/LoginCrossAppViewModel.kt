package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginCrossAppViewModel(
    name: PageName,
    private val crossAppCoordinator: CrossAppCoordinator,
    private val sharedSettings: SharedSettingsHelper,
    private val miscRepository: MiscRepository,
    dispatcher: AnalyticsDispatcher
): SimpleEventDispatcherViewModel(name, dispatcher) {

    private val tokenValueState = MutableStateFlow("")
    val tokenValue = tokenValueState.asStateFlow()

    /**
     * Starts from the locally stored account ids so logos show before any fetch completes.
     */
    private val brandLogosState = MutableStateFlow(sharedSettings.accountIds)
    val brandLogos = brandLogosState.asStateFlow()

    /**
     * True once the token is non-empty; the initial empty string maps to false, which is also the
     * value before collection starts.
     */
    val hasToken: StateFlow<Boolean> = tokenValueState
        .map { it.isNullOrEmpty().not() }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    fun login(token: String) {
        viewModelScope.launch {
            crossAppCoordinator.login(token, currentParams)
        }
    }

    fun fetchBrandLogos() {
        viewModelScope.launch {
            // Replaces the stored ids with the fetched data; an exception here cancels only this
            // launch.
            brandLogosState.value = miscRepository.fetchMiscData()
        }
    }
}
