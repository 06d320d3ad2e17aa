/*
 * Groups the title, subtitle, continue-button and footer text for one screen.
 */
package com.cylara.identity.i18n

data class ForgotPassword(
    val title: String,
    val subtitle: String,
    val continueButton: String,
    val footer: String
)
