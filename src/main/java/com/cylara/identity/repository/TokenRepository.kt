package com.cylara.identity.repository

/**
 * Both calls suspend and return an untyped result that callers must inspect.
 */
interface TokenRepository {
    suspend fun refreshToken(): Any?
    suspend fun fetchToken(): Any?
}
