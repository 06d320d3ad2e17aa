package com.cylara.identity.repository

/**
 * Both calls suspend and return the token to send, or null when there is none.
 */
interface TokenRepository {
    /**
     * The stored access token, refreshed first when it has expired and a refresh token is stored.
     */
    suspend fun refreshToken(): String?

    /**
     * The stored access token while the session is valid; never calls the network.
     */
    suspend fun fetchToken(): String?
}
