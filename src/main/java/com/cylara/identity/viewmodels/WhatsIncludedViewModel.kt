/*
 * Holds a list of strings as a read-only state flow. It starts from the value in shared settings,
 * and a repository fetch replaces that value when it completes.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WhatsIncludedViewModel(
    pageName: PageName,
    private val sharedSettings: SharedSettingsHelper,
    private val miscRepository: MiscRepository,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(pageName, dispatcher)  {
    /**
     * Seeded at construction, so collectors get the settings value before any fetch has run.
     */
    private val mutableBrandLogos = MutableStateFlow<List<String>>(sharedSettings.accountIds)
    val brandLogos = mutableBrandLogos.asStateFlow()

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the view model
     * is cleared. If calls overlap, the one that finishes last sets the value.
     */
    fun fetchBrandLogos() {
        viewModelScope.launch {
            mutableBrandLogos.value = miscRepository.fetchMiscData()
        }
    }
}
