package com.cylara.identity.network.api

internal interface EmailValidationApi {
    /**
     * The return type is Any, so callers must cast the result themselves.
     */
    suspend fun validateEmail(email: String): Any
}
