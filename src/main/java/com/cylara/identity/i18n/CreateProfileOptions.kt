/*
 * Holds three strings: a title, a link label and a button label.
 */
package com.cylara.identity.i18n

data class CreateProfileOptions(
    val title: String,
    val whatsIncludedLink: String,
    val createProfileWithEmailButton: String,
)
