package com.cylara.identity.coordinators.auth

import co.touchlab.kermit.Logger
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Session
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.state.State
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ThirdPartyAuthCoordinator(
    logger: Logger,
    identityCoordinator: com.cylara.identity.coordinators.UserAuthenticationCoordinator,
    private val sessionRepository: SessionRepository
) : AuthCoordinator(identityCoordinator, logger) {
    /**
     * Replay of one means a collector that subscribes after a sign-in still receives the most
     * recent outcome; DROP_OLDEST keeps tryEmit from ever failing, so a newer outcome replaces an
     * older one.
     */
    internal val googleEvents = MutableSharedFlow<State<*, *>>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val appleEvents = MutableSharedFlow<State<*, *>>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Read-only views so callers can collect outcomes but only this coordinator can emit them.
     */
    val googleFlow: Flow<State<*, *>> = googleEvents.asSharedFlow()
    val appleFlow: Flow<State<*, *>> = appleEvents.asSharedFlow()

    suspend fun continueWithApple(
        idToken: String,
        email: String,
        eventParams: EventParams,
        metadata: MutableList<String>,
    ) = runSignIn(SignInType.APPLE, idToken, Email(email)) {
        // Apple sign-in goes through updateProfile, while Google sign-in creates a session.
        sessionRepository.updateProfile(idToken, eventParams, metadata)
    }

    suspend fun continueWithGoogle(
        idToken: String,
        accessToken: String,
        email: String,
        eventParams: EventParams,
        extraProperties: MutableList<String>
    ) = runSignIn(SignInType.GOOGLE, idToken, Email(email)) {
        sessionRepository.createSession(idToken, accessToken, eventParams, extraProperties)
    }

    suspend fun registerApple(
        eventParams: EventParams,
        registrationData: FirstPartyRegistrationData,
        idToken: String,
        email: String,
        metaData: ArrayList<String>,
        emailOpt: Boolean
    ) = registerAny({
        sessionRepository.updateAccount(
            idToken,
            email,
            eventParams,
            emailOpt,
            registrationData,
            metaData
        )
    }, null)

    suspend fun registerGoogle(
        eventParams: EventParams,
        registrationData: FirstPartyRegistrationData,
        idToken: String,
        accessToken: String,
        metaData: ArrayList<String>,
        emailOpt: Boolean
    ) = registerAny({
        sessionRepository.linkAccount(
            idToken,
            accessToken,
            eventParams,
            emailOpt,
            registrationData,
            metaData
        )
    }, null)

    private suspend fun runSignIn(
        type: SignInType,
        token: String,
        email: Email,
        apiCall: suspend () -> NetworkResult<IdmServerOk<Session>, IdmServerError>
    ) {
        // Only Google and Apple sign-ins publish their errors; other types are ignored
        val flow = when (type) {
            SignInType.GOOGLE -> googleEvents
            SignInType.APPLE -> appleEvents
            else -> return
        }
        // The signed-in profile and the errors (through the error handler) go to the chosen flow,
        // which the sign-in screens follow.
        loginAny(
            {},
            { profile -> flow.tryEmit(State.Success(profile)) },
            ThirdPartyAuthErrorHandler(email, token, flow),
            apiCall
        )
    }

}
