/*
 * Registers a new profile by email only, first checking the result of an earlier email validation
 * and then calling the repository. A validation error or any other non-email state ends the call
 * before any network request. Repository results become success, a server error carrying the
 * repository's error, or a generic registration failure.
 */
package com.cylara.identity.coordinators.emailonly

import co.touchlab.kermit.Logger

import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.repository.EmailOnlyFlowRepository
import com.cylara.identity.state.State
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyError

import java.util.ArrayList

/**
 * Coordinator responsible for handling the registration workflow.
 * Checks the Zero Bounce email validation result and then registers using Repository
 */
internal class CreateProfileEmailOnlyCoordinator(
    private val repository: EmailOnlyFlowRepository,
    private val logger: Logger
) : BaseCreateProfileEmailOnlyCoordinator {

    override suspend fun register(
        params: EventParams,
        email: String,
        emailValidationState: EmailValidationState,
        registrationData: FirstPartyRegistrationData,
        pages: ArrayList<String>
    ): State<Unit, CreateProfileEmailOnlyError> {
        // A validation error becomes a server error built locally with the validation's error
        // type, so callers handle it like a repository failure.
        if (emailValidationState is EmailValidationState.Error) {
            return State.Error(
                error = CreateProfileEmailOnlyError.ServerError(
                    IdmServerError(
                        errorType = emailValidationState.errorType,
                        displayText = "",
                        result = 403,
                        resultName = "none",
                        resultDescription = "Zero Bounce validation failed"
                    )
                )
            )
        }
        // Any other non-email state, such as NotEmail, stops here without a network call.
        if (emailValidationState !is EmailValidationState.IsEmail) {
            return State.Error(error = CreateProfileEmailOnlyError.RegistrationFailed)
        }
        val networkResult = repository.registerWithEmail(params, email, registrationData, pages)
        return if (networkResult is NetworkResult.Success<*>) {
            State.Success(Unit)
        } else if (networkResult is NetworkResult.Error<*>) {
            // Both logs take lambdas, so the messages are built only if the logger emits errors.
            logger.e { "Server Error: ${networkResult.error.resultName}" }
            logger.e { "${networkResult.error.resultDescription}" }
            State.Error(error = CreateProfileEmailOnlyError.ServerError(networkResult.error))
        } else {
            // Any result that is neither Success nor Error is logged and reported as a generic
            // failure.
            logger.e { "Unknown Error: $networkResult" }
            State.Error(error = CreateProfileEmailOnlyError.RegistrationFailed)
        }
    }
}
