/*
 * Requests a one-time code through the repository and publishes the request's progress as a
 * short-lived State: Loading, then the result, then Idle again. A successful request stores the
 * returned auth context id and clears any lockout on requesting codes.
 */
package com.cylara.identity.coordinators.emailonly

import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.responses.OneTimeCodeAuthContext
import com.cylara.identity.repository.EmailOnlyFlowRepository
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.state.toState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class DefaultRequestOTPCoordinator(
    private val repository: EmailOnlyFlowRepository
) : RequestOTPCoordinator {

    private val mutableRequestState = MutableStateFlow<State<*, *>>(State.Idle)

    override val requestState: StateFlow<State<*, *>> = mutableRequestState

    override var oneTimeCodeAuthId: String = ""
        set(value) {
            field = value
        }

    /**
     * Internal so a coordinator in the same module can lock out requests; only a successful
     * request here resets it.
     */
    internal val mutableCanRequestOtp = MutableStateFlow(true)

    override val canRequestOtp: StateFlow<Boolean> = mutableCanRequestOtp.asStateFlow()

    override suspend fun requestOneTimeCode(email: String, reason: OTCReason) {
        performRequest(email, reason)
    }

    private suspend fun performRequest(email: String, reason: OTCReason) {
        mutableRequestState.value = State.Loading

        val newState = try {
            @Suppress("UNCHECKED_CAST")
            val networkResult = repository.validateOtc(email, reason) as NetworkResult<OneTimeCodeAuthContext?, *>
            val state = networkResult.toState()

            if (state is State.Success) {
                val authContext = state.data
                mutableCanRequestOtp.value = true
                // Failures leave the stored id and the lockout flag as they were.
                oneTimeCodeAuthId = authContext?.id.orEmpty()
            }

            state
        } catch (e: Exception) {
            State.Error(IdmError.UnknownError(e))
        }

        mutableRequestState.value = newState

        // Reset to Idle after letting the UI react
        delay(100)
        // The result stays for only 100 ms; a collector that misses that window sees only Idle,
        // since StateFlow keeps just the latest value.
        mutableRequestState.value = State.Idle
    }
}
