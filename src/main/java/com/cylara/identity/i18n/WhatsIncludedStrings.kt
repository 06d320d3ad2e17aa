package com.cylara.identity.i18n

/**
 * Heading and create-profile button label for the what's-included screen.
 */
data class WhatsIncludedStrings(
    val title: String,
    val createProfileButton: String,
)
