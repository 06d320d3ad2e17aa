/*
 * Holds the title and submit-button text for the single-lane authentication screen.
 */
package com.cylara.identity.i18n

data class SingleLaneAuthentication(
    val title: String,
    val submitButton: String,
)
