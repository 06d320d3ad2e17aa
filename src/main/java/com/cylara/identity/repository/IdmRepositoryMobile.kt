package com.cylara.identity.repository

/**
 * Mobile-specific repository interface extending [IdmRepository]
 * with password management.
 */
internal interface IdmRepositoryMobile : IdmRepository {

    /**
     * Creates a new password for the user.
     */
    suspend fun createNewPassword(
        token: String,
        currentPassword: String,
        confirmPassword: String,
    ): Any?
}
