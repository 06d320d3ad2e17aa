/*
 * Holds a title, subtitle and submit-button label, none of which has a default.
 */
package com.cylara.identity.i18n

data class CreateProfileEmailOnly(
    val title: String,
    val subtitle: String,
    val submitButton: String,
)
