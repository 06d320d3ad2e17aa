package com.cylara.identity.i18n

/**
 * Texts for the screens shown after a password update. The update-password success screen reads
 * title, subtitle and actionButton; the create-new-password success screen reads title,
 * description and loginButton.
 */
data class UpdateSuccessStrings(
    val title: String,
    val subtitle: String,
    val actionButton: String,
    val description: String,
    val loginButton: String,
)
