/*
 * Deletes the profile through the repository, maps the outcome to a State and signs out only after
 * a successful deletion.
 */
package com.cylara.identity.coordinators

import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.state.State
import com.cylara.identity.state.toState

internal class DeletionCoordinator internal constructor(
    private val repository: IdmRepository,
    private val authCoordinator: EmailAuthCoordinator
) {

    suspend fun deleteProfileAndLogout(params: SignOutEventParams): State<*, *> {
        // Success drops the repository payload and becomes Success(Unit); Idle, Loading and Error
        // pass through unchanged.
        val state: State<*, *> = when (val result = repository.deleteProfile().toState()) {
            State.Idle -> State.Idle
            State.Loading -> State.Loading
            is State.Error -> result
            is State.Success -> State.Success(Unit)
        }
        // Sign out only once the profile was deleted
        if (state is State.Success) {
            authCoordinator.signOut(params)
        }
        // The returned state reflects the deletion only, not the sign-out.
        return state
    }
}
