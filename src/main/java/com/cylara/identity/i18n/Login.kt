/*
 * Groups a title and a submit-button label into one immutable value.
 */
package com.cylara.identity.i18n

data class Login(
    val title: String,
    val submitButton: String
)
