/*
 * Runs passkey setup for a page: initialize checks the remote passkey flag, then launches
 * performInit in viewModelScope. performInit fetches passkey options from the repository for the
 * given auth mode and, on success, hands the response to the PasskeyHandler. On failure it either
 * logs an analytics error and returns to Idle (login flow pages) or publishes State.Error. Callers
 * observe progress only through state, which starts as Idle.
 */
package com.cylara.identity.viewmodels.passkey

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.ext.isLoginFlowPage
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.state.State
import com.cylara.identity.state.toIdmError
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class DefaultBasePasskeyViewModel<T>(
    name: PageName,
    private val repository: PasskeyRepository,
    private val authMode: PasskeyAuthMode,
    private val logger: Logger,
    private val remoteConfig: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher
) : SimpleEventDispatcherViewModel(name, dispatcher), BasePasskeyViewModel<T> {

    /**
     * Holds the last successful options response; performInit writes it before calling the
     * handler.
     */
    private val initResponse = MutableStateFlow<PasskeyInitResponse?>(null)

    private val mutableState = MutableStateFlow<State<*, *>>(State.Idle)
    override val state: StateFlow<State<*, *>> = mutableState.asStateFlow()

    override fun initialize(passkeyHandler: PasskeyHandler) {
        // When the flag is off, nothing is launched and state keeps its current value.
        if (!remoteConfig.isPasskeyFlowEnabled()) return
        viewModelScope.launch {
            performInit(passkeyHandler)
        }
    }

    @Suppress("Detekt.NestedBlockDepth")
    private suspend fun performInit(handler: PasskeyHandler) {
        // Resetting to Idle first lets a repeated initialize clear any earlier Error; only
        // non-login pages then move to Loading.
        mutableState.value = State.Idle
        if (!pageName.isLoginFlowPage()) mutableState.value = State.Loading
        logger.v {
            "1. Fetching API info to start the process"
        }
        // Suspends until the network call returns; the result is treated as a generic
        // NetworkResult so the branches below can match its subtypes.
        val result = repository.fetchPasskeyOptions(authMode) as NetworkResult<*, *>
        if (result is NetworkResult.Success) {
            initResponse.value = result.data as PasskeyInitResponse
            logger.v { "2. Requesting the Native app to get the public key based on server data" }
            handler.onInitResponse(result.data as PasskeyInitResponse)
        } else {
            logger.w { "Initialization failed" }
            val message = when (result) {
                is NetworkResult.Error -> {
                    result.error.displayText
                }
                is NetworkResult.NetworkError -> {
                    result.exception.message
                }
                is NetworkResult.ResponseFormatError -> {
                    result.exception.message
                }
                is NetworkResult.Success -> {
                    null
                }
            }
            if (pageName.isLoginFlowPage()) {
                // Only the first line of the message is logged, e.g. "Timeout\nretry" becomes
                // "Timeout"; a null message falls back to the fixed text.
                val errorMessage = message?.lines()?.firstOrNull() ?: "Initialization failed"
                logErrorWithoutExtra(errorMessage, ErrorType.PASSKEY, ErrorSystem.IDM)
                mutableState.value = State.Idle
            } else {
                mutableState.value = State.Error(toIdmError(result))
            }
        }
    }
}
