/*
 * Groups display text for a profile screen: its section titles, link labels and status messages.
 */
package com.cylara.identity.i18n

data class ManageProfileStrings(
    val title: String,
    val personalDetailsSectionTitle: String,
    val accountInformationSectionTitle: String,
    val deleteMyProfileLink: String,
    val editLink: String,
    val verifiedLabel: String,
    val deleteProfileDialogTitle: String,
    val deletingProfileMessage: String,
    val profileDeletedMessage: String,
    val sendingEmailVerificationMessage: String,
    val emailVerificationEmailSentMessage: String
)
