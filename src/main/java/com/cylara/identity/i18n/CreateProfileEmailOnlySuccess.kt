package com.cylara.identity.i18n

/**
 * Heading, subtitle and the two button labels shown after an email-only profile is created.
 */
data class CreateProfileEmailOnlySuccess(
    val title: String,
    val subtitle: String,
    val primaryButton: String,
    val secondaryButton: String,
)
