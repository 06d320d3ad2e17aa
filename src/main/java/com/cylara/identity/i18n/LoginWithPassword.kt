/*
 * Groups the title, submit-button and other-login-options text for one screen.
 */
package com.cylara.identity.i18n

data class LoginWithPassword(
    val title: String,
    val submitButton: String,
    val otherLoginOptions: String
)
