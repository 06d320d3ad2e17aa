/*
 * Labels and submit text for changing a password by entering the current one.
 */
package com.cylara.identity.i18n

data class UpdatePasswordWithPassword(
    val title: String,
    val currentPasswordLabel: String,
    val newPasswordLabel: String,
    val submitButton: String
)
