/*
 * Screen state for login is loading, success or error, and each one exposes a LoginState.
 */
package com.cylara.identity.coordinators.auth

import com.cylara.identity.network.responses.IdmServerErrorType

sealed class LoginUiState {
    abstract val loginState: LoginState

    /**
     * showUi false keeps a background sign-in (the cross-app token hand-off) off the screen.
     */
    class Loading(val showUi: Boolean = true) : LoginUiState() {
        /**
         * Loading always reports NeedsLogin.
         */
        override val loginState: LoginState
            get() = LoginState.NeedsLogin

        /**
         * Equality and hash ignore showUi, so Loading(true) and Loading(false) compare equal and
         * share NeedsLogin's hash.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Loading

        override fun hashCode(): Int = LoginState.NeedsLogin.hashCode()

        override fun toString(): String = "Loading(loginState=${LoginState.NeedsLogin})"
    }

    data class Success(
        override val loginState: LoginState
    ) : LoginUiState()

    data class Error(
        override val loginState: LoginState,
        val errorType: IdmServerErrorType,
        val showUi: Boolean = true
    ) : LoginUiState()
}
