/*
 * Groups the title, subtitle, body and log-in button text for one screen.
 */
package com.cylara.identity.i18n

data class ForgotPasswordSuccess(
    val title: String,
    val subtitle: String,
    val body: String,
    val logInButton: String
)
