/*
 * Contract for opt-in checkboxes and links: state flows for the UI, a map of opt-in values, calls
 * to toggle an opt-in, open a link and reset, and an attach step that supplies the scope and
 * analytics dispatcher.
 */
package com.cylara.identity.viewmodels.base

import kotlinx.coroutines.CoroutineScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.config.OptInsConfig
import kotlinx.coroutines.flow.StateFlow

interface OptInsViewModel {

    val uiState: StateFlow<UIState>
    val optInsState: StateFlow<List<OptInsConfig.OptIn>>
    val linksState: StateFlow<List<OptInsConfig.Link>>
    val optInsMap: Map<String, Boolean>

    /**
     * Sets the scope and the dispatcher used by the opt-ins.
     */
    fun attach(scope: CoroutineScope, dispatcher: AnalyticsDispatcher)

    fun setOptIn(optIn: OptInsConfig.OptIn, isChecked: Boolean)
    fun openLink(link: OptInsConfig.Link)
    fun reset()

    /**
     * Puts the opt-in and link lists into one snapshot for rendering.
     */
    data class UIState(
        val optIns: List<OptInsConfig.OptIn>,
        val links: List<OptInsConfig.Link>,
    )
}
