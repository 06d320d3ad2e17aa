/*
 * Holds the optional text for each identity screen title, button and link, where any entry may be
 * null, so nothing here guarantees a label is present. valueProps is an untyped list, so readers
 * must cast its elements themselves.
 */
package com.cylara.identity.ui.config

/**
 * Represents the UI strings shown on the identity screens.
 */
data class IdentityUIStrings(
    val successTitle: String?,
    val exploreButtonText: String?,
    val whatsIncludedLink: String?,
    val createProfileFirstPartyTitle: String?,
    val createProfileFirstPartyButton: String?,
    val completeProfileScreenTitle: String?,
    val completeProfileSubmitButton: String?,
    val whatsIncludedCreateProfileButton: String?,
    val createProfileThirdPartyButton: String?,
    val createProfileEmailOnlyTitle: String?,
    val createProfileEmailOnlySubtitle: String?,
    val createProfileEmailOnlySuccessTitle: String?,
    val createProfileEmailOnlySuccessSubtitle: String?,
    val createProfileOptionsTitle: String?,
    val createProfileWithEmailButton: String?,
    val valueProps: List<*>,
) {
    companion object
}
