package com.cylara.identity.ui.helpers

import com.cylara.identity.ext.getServerErrorMessage
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.state.IdmError
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * ErrorHandler.kt
 *
 * Error handler for Compose SDK
 *
 * Centralized error handling
 */
class ErrorHandler(
    /**
     * string resources used to resolve user-facing error messages
     */
    private val strings: Strings,

    /**
     * the idm dispatcher view model
     */
    private val eventDispatcherViewModel: SimpleEventDispatcherViewModel,

    /**
     * Default error system for error tracking
     */
    private val errorSystem: ErrorSystem,

    /**
     * Default error type for error tracking
     */
    private val errorType: ErrorType
) {

    /**
     * Handle IDM server error with context
     * @param serverErrorType Server error response
     * @param errorType Error type for error tracking
     * @param errorSystem Error system for error tracking
     * @return Localized error message
     */
    fun handleServerError(
        serverErrorType: IdmServerErrorType,
        errorType: ErrorType = this.errorType,
        errorSystem: ErrorSystem = this.errorSystem
    ): String {
        // The message is resolved first so the same text is both logged and returned.
        val error = strings.getServerErrorMessage(serverErrorType)

        // Extract email from InvalidEmail error if available
        val email = (serverErrorType as? IdmServerErrorType.InvalidEmail)?.email

        // Determine error system based on error type
        val system = if (serverErrorType is IdmServerErrorType.InvalidEmail && email != null) {
            ErrorSystem.BRITE_VERIFY
        } else {
            errorSystem
        }

        // Report the error through the event dispatcher
        eventDispatcherViewModel.logError(
            description = error,
            errorType = errorType,
            errorSystem = system,
            authenticationMethod = email
        )

        return error
    }

    /**
     * Wrap an error and return user-facing message
     * @param error IdmError from network layer
     * @param errorType Error type for error tracking
     * @param errorSystem Error system for error tracking
     * @return Localized error message
     */
    fun showError(
        error: IdmError,
        errorType: ErrorType = this.errorType,
        errorSystem: ErrorSystem = this.errorSystem
    ): String {
        val localizedError = strings.errors

        // Only network, profile-not-found and server errors get specific text; every other
        // IdmError falls back to the unknown-error message.
        val errorMessage = when (error) {
            IdmError.NetworkError -> localizedError.networkError
            IdmError.ProfileNotFound -> localizedError.profileNotFound
            is IdmError.ServerError -> error.serverErrorType?.let { strings.getServerErrorMessage(it) } ?: localizedError.unknownError
            else -> localizedError.unknownError
        }

        // Report the error through the event dispatcher
        eventDispatcherViewModel.logErrorWithoutExtra(
            description = errorMessage,
            errorType = errorType,
            errorSystem = errorSystem
        )

        return errorMessage
    }

    /**
     * Report an already resolved error message
     * @param message User-facing error message
     * @param errorType Error type for error tracking
     * @param errorSystem Error system for error tracking
     */
    fun trackErrorMessage(
        message: String,
        errorType: ErrorType = this.errorType,
        errorSystem: ErrorSystem = this.errorSystem
    ) {
        eventDispatcherViewModel.logErrorWithoutExtra(
            description = message,
            errorType = errorType,
            errorSystem = errorSystem
        )
    }

}
