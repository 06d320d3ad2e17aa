/*
 * Combines a challenge helper with the server's verdict on the platform's answer into one state
 * for the screen. initialize clears any earlier verdict and starts the challenge. The platform
 * then calls back with either an answer or a failure. An answer goes to the server, and if it is
 * accepted the profile is fetched. The outcome flow masks the challenge's state from the first
 * Loading until the next initialize.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.passkey.PasskeyAuthenticationResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.state.State
import com.cylara.identity.state.toIdmError
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.passkey.DefaultBasePasskeyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Sign-in with a passkey, shared by the sign-in screens: the challenge comes from
 * [DefaultBasePasskeyViewModel] (authentication mode), the platform's answer is sent back to the
 * server, and a verified answer signs the user in (the profile is fetched).
 */
internal class DefaultPasskeyAuthenticationViewModel(
    pageName: PageName,
    remoteConfig: RemoteConfigDataSource,
    private val userAuthCoordinator: UserAuthenticationCoordinator,
    private val repository: PasskeyRepository,
    private val logger: Logger,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(pageName, dispatcher), PasskeyAuthenticationViewModel, IdentityKoinComponent {

    /**
     * The settings are resolved through Koin. The session id is read each time an answer is sent,
     * not at construction.
     */
    private val sharedSettingsHelper: SharedSettingsHelper by inject()

    /**
     * The helper shares this page's name, logger, remote config and dispatcher. Its state reaches
     * the screen only through the combined state.
     */
    private val challenge = DefaultBasePasskeyViewModel<ProfileModel>(
        pageName, repository, PasskeyAuthMode.AUTHENTICATION, logger, remoteConfig, dispatcher
    )

    // The outcome of the answer, once there is one; until then the challenge's state shows.
    private val outcome = MutableStateFlow<State<*, *>?>(null)

    /**
     * A non-null outcome wins. For example, challenge Loading with outcome null shows Loading,
     * while any later challenge state is hidden once outcome holds Error. The state starts eagerly
     * at Idle.
     */
    override val state: StateFlow<State<*, *>> =
        combine(challenge.state, outcome) { challengeState, result -> result ?: challengeState }
            .stateIn(viewModelScope, SharingStarted.Eagerly, State.Idle)

    override fun initialize(passkeyHandler: PasskeyHandler) {
        // This must come before the challenge starts; otherwise a previous Success or Error would
        // keep masking the new challenge's state.
        outcome.value = null
        challenge.initialize(passkeyHandler)
    }

    /**
     * A missing user handle is sent as an empty string.
     */
    override fun onAuthenticationResponse(response: PasskeyAuthenticationResponse) {
        authenticate(
            PasskeyApi.PasskeyAuthenticationData.Success(
                clientData = response.response.clientDataJSON,
                authenticatorData = response.response.authenticatorData,
                signature = response.response.signature,
                rawId = response.rawId,
                userHandle = response.response.userHandle.orEmpty(),
            )
        )
    }

    /** The platform answered the challenge with an error; the server is told so. */
    override fun onChallengeReceived(challenge: String) {
        authenticate(PasskeyApi.PasskeyAuthenticationData.Error(challenge))
    }

    /**
     * A failure never reaches the server. It is logged, reported to analytics as a passkey error
     * of the IDM system, and shown directly.
     */
    override fun onAuthenticationFailed(message: String, error: PasskeyError) {
        logger.w { "Passkey authentication failed: $message" }
        logErrorWithoutExtra(message, ErrorType.PASSKEY, ErrorSystem.IDM)
        outcome.value = State.Error(error)
    }

    private fun authenticate(data: PasskeyApi.PasskeyAuthenticationData) {
        viewModelScope.launch {
            // Loading masks the challenge state while the server checks the answer.
            outcome.value = State.Loading
            // The session id and the current analytics parameters travel with the answer.
            val result = repository.authenticatePasskey(sharedSettingsHelper.sessionId, data, getCurrentParams())
            outcome.value = if (result is NetworkResult.Success<*>) {
                // Even after the server accepts the answer, only an Authenticated profile fetch
                // yields Success with that profile. Any other state ends in NotSignedIn.
                when (val authState = userAuthCoordinator.fetchProfile(getCurrentParams())) {
                    is AuthenticationState.Authenticated -> State.Success(authState.profile)
                    else -> State.Error(IdmError.NotSignedIn)
                }
            } else {
                // A result that is not a NetworkResult is turned into a network error, so the
                // screen still gets an Error.
                State.Error(toIdmError(result as? NetworkResult<*, *> ?: NetworkResult.NetworkError(IllegalStateException("no answer"))))
            }
        }
    }
}
