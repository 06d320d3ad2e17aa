/*
 * Holds a title and a submit-button label for one screen.
 */
package com.cylara.identity.i18n

data class CompleteProfile(
    val title: String,
    val submitButton: String,
)
