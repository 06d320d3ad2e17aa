/*
 * Holds a title and a submit-button label, and both are required.
 */
package com.cylara.identity.i18n

data class CreateProfileFirstParty(
    val title: String,
    val submitButton: String,
)
