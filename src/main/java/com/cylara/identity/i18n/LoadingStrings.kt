/*
 * Groups a title and subtitle pair of display text into one value.
 */
package com.cylara.identity.i18n

data class LoadingStrings(
    val title: String,
    val subtitle: String
)
