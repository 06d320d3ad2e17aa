/*
 * Holds the text for a one-time-code sign-in screen, with one plain string per label, button, hint
 * or status message.
 */
package com.cylara.identity.i18n

data class OneTimeCodePasswordless(
    val title: String,
    val emailConfirmationLabel: String,
    val emailCheckSpamLabel: String,
    val resendCodeButton: String,
    val loginWithPasswordButton: String,
    val havingTroubleButton: String,
    val fieldHint: String,
    val sendingCode: String,
    val codeSendSuccessfully: String
)
