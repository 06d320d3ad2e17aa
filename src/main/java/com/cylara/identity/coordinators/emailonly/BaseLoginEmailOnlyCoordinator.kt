/*
 * Extends the one-time-code request contract with a step that validates an email.
 */
package com.cylara.identity.coordinators.emailonly

interface BaseLoginEmailOnlyCoordinator : RequestOTPCoordinator {
    fun validateEmail(email: String)
}
