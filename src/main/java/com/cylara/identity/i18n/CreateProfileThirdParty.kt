/*
 * Holds separate titles for the two providers plus two shared labels.
 */
package com.cylara.identity.i18n

data class CreateProfileThirdParty(
    val appleTitle: String,
    val googleTitle: String,
    val emailConfirmationLabel: String,
    val submitButton: String,
)
