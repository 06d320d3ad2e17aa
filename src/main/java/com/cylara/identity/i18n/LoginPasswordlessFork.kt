/*
 * Groups a title and a submit-button label into one immutable value.
 */
package com.cylara.identity.i18n

data class LoginPasswordlessFork(
    val title: String,
    val submitButton: String
)
