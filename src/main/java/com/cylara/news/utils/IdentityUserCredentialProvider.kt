package com.cylara.news.utils

import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.network.UserCredentialProvider

class IdentityUserCredentialProvider(
    private val authRepository: AuthRepository
) : UserCredentialProvider {
    /**
     * Refreshes the session on each call; an empty string stands for no token.
     */
    override suspend fun getAccessToken(): String {
        return authRepository.refreshSession() ?: ""
    }

    /**
     * Returns the signed-in profile's customer id, or empty when absent.
     */
    override fun getCustomerId(): String {
        return authRepository.getCustomerId() ?: ""
    }
}
