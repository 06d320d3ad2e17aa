/*
 * Groups one screen's display text and nests its dialog text as a separate value.
 */
package com.cylara.identity.i18n

data class LoginCrossApp(
    val title: String,
    val subtitle: String,
    val continueButton: String,
    val noThanksButton: String,
    val confirm: String,
    val permissionDeniedError: String,
    val dialogStrings: LoginCrossAppDialog
)
