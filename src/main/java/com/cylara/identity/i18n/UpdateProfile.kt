package com.cylara.identity.i18n

/**
 * Heading and submit button label for the edit profile screen.
 */
data class UpdateProfile(
    val title: String,
    val submitButtonText: String,
)
