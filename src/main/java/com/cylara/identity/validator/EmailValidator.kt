/*
 * Pairs a suspending existence check with a synchronous format check.
 */
package com.cylara.identity.validator

interface EmailValidator {
    suspend fun checkExists(email: String): EmailValidationResult
    fun validateFormat(email: String): EmailValidationState
}
