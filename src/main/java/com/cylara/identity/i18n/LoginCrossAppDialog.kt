/*
 * Groups dialog text, where the title is built by a function from two strings.
 */
package com.cylara.identity.i18n

data class LoginCrossAppDialog(
    val title: (String, String) -> String,
    val subtitle: String,
    val continueButton: String,
    val cancelButton: String
)
