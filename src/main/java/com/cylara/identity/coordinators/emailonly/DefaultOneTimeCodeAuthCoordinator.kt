/*
 * Logs a user in with an emailed one-time code and exposes login progress as a StateFlow. Code
 * requests, the auth context id and the request lockout all go to a private
 * DefaultRequestOTPCoordinator, so they share one id and one lockout flag. A login call sets the
 * UI state to Loading, then to LoggedIn after marking the user authenticated, or to an error that
 * may replace the auth id or lock out further code requests.
 */
package com.cylara.identity.coordinators.emailonly

import co.touchlab.kermit.Logger

import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Session
import com.cylara.identity.repository.EmailOnlyFlowRepository

import java.util.ArrayList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Coordinator responsible for managing the authentication (login) state.
 * It tracks login status and delegates login requests to the repository.
 */
class DefaultOneTimeCodeAuthCoordinator(
    private val repository: EmailOnlyFlowRepository,
    private val userAuthCoordinator: UserAuthenticationCoordinator,
    private val logger: Logger
) : OneTimeCodeAuthCoordinator {

    /**
     * Created per instance, so its lockout flag and auth id are not shared with other
     * coordinators.
     */
    private val requestCoordinator = DefaultRequestOTPCoordinator(repository)

    /**
     * Starts as success with NeedsLogin before any login attempt.
     */
    private val mutableLoginUiState =
        MutableStateFlow<LoginUiState>(LoginUiState.Success(LoginState.NeedsLogin))

    override val loginUiState: StateFlow<LoginUiState> = mutableLoginUiState.asStateFlow()

    override val canRequestOtp = requestCoordinator.canRequestOtp

    override var oneTimeCodeAuthId: String
        get() = requestCoordinator.oneTimeCodeAuthId
        set(value) {
            requestCoordinator.oneTimeCodeAuthId = value
        }

    override val requestState = requestCoordinator.requestState

    override suspend fun loginWithOneTimeCode(
        email: String,
        code: String,
        params: EventParams,
        pages: ArrayList<String>,
    ) {
        mutableLoginUiState.value = LoginUiState.Loading()
        val networkResult = repository.submitEmailOtp(email, code, params, pages) as NetworkResult<*, *>
        if (networkResult is NetworkResult.Success<*>) {
            // The cast assumes the body of a successful result is a Session. Any other type throws
            // ClassCastException here.
            val session = (networkResult.data as IdmServerOk<*>).body as Session
            // Marks the user authenticated before publishing LoggedIn, so observers of the UI
            // state see the profile only after the auth coordinator has it.
            userAuthCoordinator.setAuthenticated(session.profile)
            mutableLoginUiState.value = LoginUiState.Success(LoginState.LoggedIn(session.profile))
        } else if (networkResult is NetworkResult.Error<*>) {
            logger.e { "Server Error: ${networkResult.error.resultName}" }
            logger.e { networkResult.error.resultDescription }
            val errorType = networkResult.error.errorType
            if (errorType is IdmServerErrorType.AuthenticationFailedOneTimeCode) {
                // A failed code carries new auth context data, which replaces the id for the next
                // attempt through the forwarding setter.
                oneTimeCodeAuthId = errorType.authContextData
            } else if (errorType is IdmServerErrorType.OneTimeCodeInvalidAuthContext) {
                // Locks out code requests; only a later successful request in the request
                // coordinator sets the flag back to true.
                requestCoordinator.mutableCanRequestOtp.value = false
                // Lock out request OTC
            }
            mutableLoginUiState.value =
                LoginUiState.Error(LoginState.NeedsLogin, errorType)
        } else {
            logger.e { "Unknown Error: $networkResult" }
            // Keeps the login state of the current value, which here is the one set by Loading at
            // the start of the call.
            mutableLoginUiState.value = LoginUiState.Error(
                mutableLoginUiState.value.loginState,
                IdmServerErrorType.Other(null)
            )
        }
    }

    override suspend fun requestOneTimeCode(
        email: String,
        reason: OTCReason
    ) {
        requestCoordinator.requestOneTimeCode(email, reason)
    }
}
