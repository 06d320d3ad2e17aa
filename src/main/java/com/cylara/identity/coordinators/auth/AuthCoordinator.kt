/*
 * Base for sign-in flows that run a session request and turn its NetworkResult into LoginUiState
 * updates for screens. loginAny leaves UI changes to caller-supplied callbacks, while registerAny
 * writes loginUiState itself. Both push the returned profile into the shared
 * UserAuthenticationCoordinator before reporting success, so the app-wide auth state is set before
 * the UI reacts.
 */
package com.cylara.identity.coordinators.auth

import co.touchlab.kermit.Logger
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.network.responses.Session
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class AuthCoordinator(private val userAuthenticationCoordinator: UserAuthenticationCoordinator, private val logger: Logger) {
    /**
     * Starts as Success wrapping NeedsLogin, not as an Error, before any request has run.
     */
    protected val loginUiState = MutableStateFlow<LoginUiState>(LoginUiState.Success(LoginState.NeedsLogin))

    /** The sign-in state the screens follow. */
    val uiState: StateFlow<LoginUiState> get() = loginUiState
    protected suspend fun loginAny(
        onStart: () -> Unit,
        onSuccess: (p: ProfileModel) -> Unit,
        onError: (e: IdmServerErrorType, showUi: Boolean) -> Unit,
        request: suspend () -> NetworkResult<IdmServerOk<Session>, IdmServerError>,
    ) {
        onStart()
        when (val result = request()) {
            is NetworkResult.Success -> {
                val profile = result.data.body.profile
                userAuthenticationCoordinator.setAuthenticated(profile)
                onSuccess.invoke(profile)
            }

            is NetworkResult.Error -> {
                // Server errors pass their own type and ask for visible UI, while results that are
                // neither Success nor Error report Other(null) with showUi false.
                onError.invoke(result.error.errorType, true)
            }

            else -> {
                onError.invoke(IdmServerErrorType.Other(null), false)
            }
        }
    }
    protected suspend fun registerAny(
        request: suspend () -> NetworkResult<IdmServerOk<Session>, IdmServerError>,
        onError: ((IdmServerErrorType) -> Unit)? = null,
    ) {
        loginUiState.value = LoginUiState.Loading()
        when (val result = request()) {
            is NetworkResult.Success -> {
                val profile = result.data.body.profile
                userAuthenticationCoordinator.setAuthenticated(profile)
                loginUiState.value = LoginUiState.Success(LoginState.LoggedIn(profile))
            }

            is NetworkResult.Error -> {
                logger.e("Server Error: ${result.error.resultName}")
                logger.e(result.error.resultDescription)
                // A server error resets to NeedsLogin first and only then calls the optional
                // onError, so the callback sees the state already updated.
                loginUiState.value = LoginUiState.Error(LoginState.NeedsLogin, result.error.errorType)
                onError?.invoke(result.error.errorType)
            }

            else -> {
                logger.e("Unknown Error: $result")
                // An unexpected result keeps whatever login state was current instead of resetting
                // it to NeedsLogin.
                loginUiState.value = LoginUiState.Error(loginUiState.value.loginState, IdmServerErrorType.Other(null))
            }
        }
    }
}
