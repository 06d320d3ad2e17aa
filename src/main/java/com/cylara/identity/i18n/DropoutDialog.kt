/*
 * Groups a dialog's title, description and two button labels into one immutable value.
 */
package com.cylara.identity.i18n

data class DropoutDialog(
    val title: String,
    val description: String,
    val positiveButton: String,
    val negativeButton: String
)
