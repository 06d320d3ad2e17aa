/*
 * Holds a success screen's title, whatsIncludedLink text and action button text.
 */
package com.cylara.identity.i18n

data class SuccessStrings(
    val title: String,
    val whatsIncludedLink: String,
    val actionButton: String,
)
