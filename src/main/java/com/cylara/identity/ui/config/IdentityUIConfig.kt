/*
 * Bundles the strings, images, flags and colors into one data-class configuration value.
 */
package com.cylara.identity.ui.config

data class IdentityUIConfig(
    val strings: IdentityUIStrings,
    val images: IdentityUIImages,
    val booleans: IdentityUIBooleans,
    val colors: IdentityUIColors,
) {
    companion object
}
