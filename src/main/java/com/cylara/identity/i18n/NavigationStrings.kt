/*
 * Groups the back-button and close-button labels into one value.
 */
package com.cylara.identity.i18n

data class NavigationStrings(
    val backButton: String,
    val closeButton: String
)
