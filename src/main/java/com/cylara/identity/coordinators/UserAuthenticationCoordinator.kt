/*
 * Holds the app-wide authentication state in a lazily created MutableStateFlow and moves it
 * between Loading, Authenticated, Unauthenticated and Error as profile fetches, session checks and
 * token refreshes finish. Methods that call the network first mark the state Loading and then
 * write the outcome, so observers of authState see each transition. The stored sign-in flag and
 * profile in settings set the starting state and act as a fallback when a fetch fails.
 */
package com.cylara.identity.coordinators

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.AuthenticationState.Authenticated
import com.cylara.identity.coordinators.AuthenticationState.Loading
import com.cylara.identity.coordinators.AuthenticationState.Error
import com.cylara.identity.coordinators.AuthenticationState.Unauthenticated
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginState.NeedsLogin
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.repository.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow

class UserAuthenticationCoordinator(
    internal val settings: SharedSettingsHelper,
    private val idmRepository: IdmRepository,
    private val sessionRepository: SessionRepository,
    private val remoteConfig: RemoteConfigDataSource,
) {
    /**
     * Initial state follows the stored sign-in flag: a signed-in user starts as Loading with the
     * stored profile until a profile fetch or token login settles it.
     */
    val authState by lazy { MutableStateFlow<AuthenticationState>(if (settings.isSignedIn()) Loading(settings.profile) else Unauthenticated) }
    private val loginState = lazy { MutableStateFlow<LoginState>(NeedsLogin) }

    /**
     * The returned value can differ from the published one: on a failure that is not an auth
     * rejection, with a stored profile, authState becomes Authenticated while the caller gets an
     * Error.
     */
    suspend fun fetchProfile(params: EventParams): AuthenticationState {
        if (!settings.isSignedIn()) {
            authState.value = Unauthenticated
            return Unauthenticated
        }

        authState.value = authState.value.toLoading()
        // Read before the request so the stored profile can keep the user signed in if the fetch
        // fails for a reason other than a rejected token.
        val profile = settings.profile
        when (val profileResult = idmRepository.fetchProfile(params)) {
            is NetworkResult.Success -> {
                return Authenticated(profileResult.data.body).also { authState.value = it }
            }

            is NetworkResult.Error -> {
                // A 401 or 404 signs the user out, while any other error code falls through to the
                // stored-profile fallback below.
                if (profileResult.error.result in setOf(401, 404)) {
                    authState.value = Unauthenticated
                    return Error("Invalid token")
                }
            }

            else -> {
                Unit
            }
        }

        if (profile != null) {
            authState.value = Authenticated(profile)
            return Error("Error Handling profile")
        }

        val error = Error("Error Fetching profile")
        authState.value = error
        return error
    }

    fun setAuthenticated(profile: ProfileModel) {
        authState.value = Authenticated(profile)
    }

    /**
     * Signs the user out only when the session event is rejected, and a true result leaves
     * authState as it was.
     */
    suspend fun validateSession(params: EventParams): Boolean {
        val valid = sessionRepository.sendEvent(params)
        if (!valid) {
            authState.value = Unauthenticated
        }

        return valid
    }

    /**
     * Refreshes the session without passing a token and signs the user in with the returned
     * profile, and any result other than Success, errors included, signs the user out.
     */
    suspend fun loginWithToken() {
        authState.value = authState.value.toLoading()
        when (val result = sessionRepository.refreshSession(null, EventParams.DEFAULT)) {
            is NetworkResult.Success -> {
                val session = result.data.body
                setAuthenticated(session.profile)
            }

            else -> {
                authState.value = Unauthenticated
            }
        }
    }
}
