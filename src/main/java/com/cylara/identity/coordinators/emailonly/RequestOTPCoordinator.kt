/*
 * Describes requesting a one-time code by email, with observable request progress, the current
 * auth context id and whether requests are allowed.
 */
package com.cylara.identity.coordinators.emailonly

import com.cylara.identity.network.OTCReason
import com.cylara.identity.state.State

import kotlinx.coroutines.flow.StateFlow

interface RequestOTPCoordinator {

    val requestState: StateFlow<State<*, *>>
    var oneTimeCodeAuthId: String
    val canRequestOtp: StateFlow<Boolean>
    suspend fun requestOneTimeCode(
        email: String,
        reason: OTCReason,
    )
}
