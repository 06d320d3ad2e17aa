/*
 * Handles the email-entry step of email-only login: it checks an email's format into a private
 * state and forwards code requests, the auth id and the lockout flag to its own
 * DefaultRequestOTPCoordinator.
 */
package com.cylara.identity.coordinators.emailonly

import com.cylara.identity.network.OTCReason
import com.cylara.identity.repository.EmailOnlyFlowRepository
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.validator.EmailValidator

import kotlinx.coroutines.flow.MutableStateFlow

open class LoginEmailOnlyCoordinator(
    private val emailValidator: EmailValidator,
    private val repository: EmailOnlyFlowRepository
) : BaseLoginEmailOnlyCoordinator {

    /**
     * Separate from the one in DefaultOneTimeCodeAuthCoordinator, so ids and lockouts set there
     * are not seen here.
     */
    private val requestCoordinator = DefaultRequestOTPCoordinator(repository)

    private val emailValidationState = MutableStateFlow<EmailValidationState>(EmailValidationState.NotEmail)

    override val canRequestOtp = requestCoordinator.canRequestOtp

    override var oneTimeCodeAuthId: String
        get() = requestCoordinator.oneTimeCodeAuthId
        set(value) {
            requestCoordinator.oneTimeCodeAuthId = value
        }

    override fun validateEmail(email: String) {
        emailValidationState.value = emailValidator.validateFormat(email)
    }

    override val requestState = requestCoordinator.requestState

    override suspend fun requestOneTimeCode(
        email: String,
        reason: OTCReason
    ) {
        requestCoordinator.requestOneTimeCode(email, reason)
    }
}
