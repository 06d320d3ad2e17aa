package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.passkey.PasskeyCreationResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.state.State
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.passkey.BasePasskeyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Registers a passkey for the signed-in user: fetches the registration challenge, hands it to the
 * platform handler, then sends the created credential (or the failure) to the server.
 */
class CreatePasskeyViewModel internal constructor(
    pageName: PageName,
    private val remoteConfig: RemoteConfigDataSource,
    private val passkeyRepository: PasskeyRepository,
    private val logger: Logger,
    analyticsDispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(pageName, analyticsDispatcher), BasePasskeyViewModel<Unit>, IdentityKoinComponent {

    private val sharedSettingsHelper: SharedSettingsHelper by inject()

    /**
     * Idle until initialize starts a fetch. It stays Idle if the passkey flow is disabled.
     */
    private val mutableState = MutableStateFlow<State<*, *>>(State.Idle)
    override val state: StateFlow<State<*, *>> = mutableState.asStateFlow()

    /**
     * The screen's name for the same state.
     */
    val viewModelState: StateFlow<State<*, *>>
        get() = state

    override fun initialize(passkeyHandler: PasskeyHandler) {
        // With the passkey flow off in remote config nothing starts and the state stays Idle.
        if (!remoteConfig.isPasskeyFlowEnabled()) return
        viewModelScope.launch {
            mutableState.value = State.Loading
            logger.v { "Fetching the passkey registration challenge" }
            val result = passkeyRepository.fetchPasskeyOptions(PasskeyAuthMode.REGISTRATION)
            // Only a Success whose data is a PasskeyInitResponse continues. A Success with other
            // data goes to the error branch and, through toIdmError, becomes a NetworkError.
            val initResponse = ((result as? NetworkResult.Success<*>)?.data as? PasskeyInitResponse)
            if (initResponse != null) {
                // The state stays Loading here; it changes only when onCreationResponse or
                // onCreationFailed reports the platform's result.
                passkeyHandler.onInitResponse(initResponse)
            } else {
                logger.w { "Passkey registration challenge failed" }
                mutableState.value = State.Error(result.toIdmError())
            }
        }
    }

    /**
     * The platform created the credential; the server stores it for the signed-in user.
     */
    fun onCreationResponse(response: PasskeyCreationResponse) {
        register(
            PasskeyApi.PasskeyRegistrationData.Success(
                clientData = response.response.clientDataJSON,
                keyData = response.response.attestationObject,
                rawId = response.rawId,
            ),
            failure = null,
        )
    }

    /**
     * The platform could not create the credential; the server is told, and the screen gets the
     * typed error when there is one.
     */
    internal fun onCreationFailed(message: String, error: PasskeyError? = null) {
        // The failure passed on here is never null: without a typed error, the message becomes an
        // UnknownError. So this path always ends in Error, whatever the server answers.
        register(PasskeyApi.PasskeyRegistrationData.Error(message), failure = error ?: IdmError.UnknownError(Exception(message)))
    }

    private fun register(data: PasskeyApi.PasskeyRegistrationData, failure: IdmError?) {
        viewModelScope.launch {
            // The server is called in both cases, success and failure. orEmpty lets the call go
            // out even when no access token is stored.
            val result = passkeyRepository.registerPasskey(sharedSettingsHelper.accessToken.orEmpty(), data)
            mutableState.value = when {
                // A platform failure takes precedence over the server's result.
                failure != null -> State.Error(failure)
                result is NetworkResult.Success<*> -> State.Success(Unit)
                else -> State.Error(result.toIdmError())
            }
        }
    }

    /**
     * Declared on Any? so it can take any result. Error maps to ServerError, ResponseFormatError
     * to UnknownError, and anything else, including a Success, to NetworkError.
     */
    private fun Any?.toIdmError(): IdmError = when (this) {
        is NetworkResult.Error<*> -> IdmError.ServerError(error.errorType)
        is NetworkResult.ResponseFormatError -> IdmError.UnknownError(exception)
        else -> IdmError.NetworkError
    }
}
