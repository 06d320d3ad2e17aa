/*
 * Signs a user in from a supplied token by sending it to refreshSession through the shared
 * loginAny flow.
 */
package com.cylara.identity.coordinators.auth

import co.touchlab.kermit.Logger
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.repository.SessionRepository

class CrossAppCoordinator(
    logger: Logger,
    userAuthenticationCoordinator: UserAuthenticationCoordinator,
    private val sessionRepository: SessionRepository,
) : AuthCoordinator(userAuthenticationCoordinator, logger) {
    /**
     * Loading is hidden from the UI, and errors pass through loginAny's showUi, so only server
     * errors are shown while every failure returns to NeedsLogin.
     */
    suspend fun login(token: String, params: EventParams) {
        loginAny(onStart = {
            loginUiState.value = LoginUiState.Loading(showUi = false)
        }, onSuccess = { profile ->
            loginUiState.value = LoginUiState.Success(LoginState.LoggedIn(profile))
        }, onError = { result, showUi ->
            loginUiState.value = LoginUiState.Error(LoginState.NeedsLogin, result, showUi = showUi)
        }) {
            sessionRepository.refreshSession(token, params)
        }
    }
}
