/*
 * Title, new-password label and submit text, with no current-password label, unlike
 * UpdatePasswordWithPassword.
 */
package com.cylara.identity.i18n

data class UpdatePasswordWithToken(
    val title: String,
    val newPasswordLabel: String,
    val submitButton: String
)
