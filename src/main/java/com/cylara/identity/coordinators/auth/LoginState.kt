/*
 * The state is either signed out and needing login, or logged in with its profile.
 */
package com.cylara.identity.coordinators.auth

import com.cylara.identity.network.responses.ProfileModel

sealed class LoginState {
    object NeedsLogin : LoginState()

    data class LoggedIn(
        val profile: ProfileModel
    ) : LoginState()
}
