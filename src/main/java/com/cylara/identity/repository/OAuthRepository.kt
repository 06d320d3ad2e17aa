package com.cylara.identity.repository

interface OAuthRepository {
    /**
     * Exchanges an authorization code; the result is untyped.
     */
    suspend fun exchangeAuthCode(code: String): Any?
}
