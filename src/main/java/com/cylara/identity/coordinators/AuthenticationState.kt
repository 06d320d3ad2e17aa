/*
 * Models authentication as four states; toLoading turns any state into Loading, keeping the
 * profile when one is known.
 */
package com.cylara.identity.coordinators

import com.cylara.identity.network.responses.ProfileModel

sealed class AuthenticationState {
    object Unauthenticated : AuthenticationState()
    data class Authenticated(val profile: ProfileModel) : AuthenticationState()
    data class Loading(val profile: ProfileModel?) : AuthenticationState()
    data class Error(val message: String): AuthenticationState()

    /**
     * Convert transient authentication states into a [Loading] state.
     */
    fun toLoading(): Loading {
        /**
         * Authenticated carries its profile over, Loading returns itself, and Unauthenticated or
         * Error become Loading(null).
         */
        return when(val state = this) {
            is Authenticated -> Loading(state.profile)
            is Loading -> state
            else -> Loading(null)
        }
    }
}
