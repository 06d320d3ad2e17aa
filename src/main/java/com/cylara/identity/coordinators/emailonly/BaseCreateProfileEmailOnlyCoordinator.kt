/*
 * Declares the contract for registering a profile by email alone: given the email, its validation
 * state, registration data and visited pages, an implementation returns a State holding success or
 * a typed registration error.
 */
package com.cylara.identity.coordinators.emailonly

import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.state.State
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyError

import java.util.ArrayList

interface BaseCreateProfileEmailOnlyCoordinator {
    suspend fun register(
        params: EventParams,
        email: String,
        emailValidationState: EmailValidationState,
        registrationData: FirstPartyRegistrationData,
        pages: ArrayList<String>,
    ): State<Unit, CreateProfileEmailOnlyError>
}
