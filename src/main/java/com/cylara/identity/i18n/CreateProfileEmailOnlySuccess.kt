package com.cylara.identity.i18n

/**
 * Public, unlike its neighbours here, so it is visible outside this module.
 */
data class CreateProfileEmailOnlySuccess(
    val title: String,
    val subtitle: String,
    val primaryButton: String,
    val secondaryButton: String,
)
