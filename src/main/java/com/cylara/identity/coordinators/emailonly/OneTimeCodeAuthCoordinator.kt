package com.cylara.identity.coordinators.emailonly

import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.mparticle.params.EventParams

import java.util.ArrayList

import kotlinx.coroutines.flow.StateFlow

/**
 * Coordinator responsible for managing the authentication (login) state.
 * It tracks login status and delegates login requests to the repository.
 */
interface OneTimeCodeAuthCoordinator : RequestOTPCoordinator {
    /**
     * Outcome is reported through loginUiState rather than a return value.
     */
    suspend fun loginWithOneTimeCode(
        email: String,
        code: String,
        params: EventParams,
        pages: ArrayList<String>,
    )
    /**
     * Holds the current login status.
     */
    val loginUiState: StateFlow<LoginUiState>
}
