/*
 * Declares the suspend calls of the e-mail one-time-code flow: registering with an e-mail,
 * validating a code for an OTCReason, and submitting an e-mail code.
 */
package com.cylara.identity.repository

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.model.FirstPartyRegistrationData

/**
 * Repository interface for Email Only OTC Flow endpoints.
 */
@InternalIdentityApi
interface EmailOnlyFlowRepository {
    /**
     * Every call returns Any?, so callers must check the runtime type of each result themselves.
     */
    suspend fun registerWithEmail(
        eventParams: EventParams,
        email: String,
        registrationData: FirstPartyRegistrationData,
        extras: ArrayList<*>,
    ): Any?
    suspend fun validateOtc(
        code: String,
        reason: OTCReason,
    ): Any?

    suspend fun submitEmailOtp(
        email: String,
        otc: String,
        eventParams: EventParams,
        extras: ArrayList<*>,
    ): Any?
}
