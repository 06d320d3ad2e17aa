/*
 * Validates email addresses, first by local format and then, when remote config enables it,
 * through a remote validation API whose results are cached per address. checkExists runs under a
 * mutex, so calls are serialized and the cache is never touched concurrently. A format failure
 * returns Invalid without any remote call. If the remote check is disabled, the result is Valid.
 */
package com.cylara.identity.validator

import co.touchlab.kermit.Logger
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.helpers.emailRegex
import com.cylara.identity.network.api.EmailValidationApi
import com.cylara.identity.network.responses.EmailValidationResponseStatus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultEmailValidator(
    private val remoteConfig: RemoteConfigDataSource,
    private val api: EmailValidationApi,
    private val logger: Logger
): EmailValidator {

    private val mutex: Mutex = Mutex()
    /**
     * The cache is keyed by the exact email string. Only completed API results are stored, so a
     * failed call is retried the next time.
     */
    private val cache = mutableMapOf<String, EmailValidationResult>()

    override suspend fun checkExists(email: String): EmailValidationResult {

        return mutex.withLock {
            val emailValidationState = validateFormat(email = email)

            if (emailValidationState !is EmailValidationState.IsEmail) {
                // withLock is inline, so this return exits checkExists directly, and the lock is
                // still released.
                return EmailValidationResult.Invalid(EmailValidationResponseStatus.INVALID.serialName)
            }

            if (!remoteConfig.isZeroBounceEnabled()) {
                return EmailValidationResult.Valid
            }

            cache[email]?.let { return it }

            return try {
                val emailValidationStatus = api.validate(email = email).unwrap()
                val emailValidationResult = if (emailValidationStatus.isValid()) {
                    EmailValidationResult.Valid
                } else {
                    EmailValidationResult.Invalid(emailValidationStatus.status.serialName)
                }
                cache[email] = emailValidationResult
                emailValidationResult
            } catch (e: Throwable) {
                logger.e("Zero Bounce call failed", e)
                // A failing call yields Valid rather than Invalid, and the result is not cached.
                EmailValidationResult.Valid
            }
        }
    }

    override fun validateFormat(email: String): EmailValidationState {
        return when {
            // Empty input is checked before the regex, so it gets its own state instead of
            // NotEmail.
            email.isEmpty() -> EmailValidationState.Empty
            email.matches(emailRegex) -> EmailValidationState.IsEmail
            else -> EmailValidationState.NotEmail
        }
    }

}
