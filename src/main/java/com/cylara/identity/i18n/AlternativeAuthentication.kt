/*
 * Holds the labels for three sign-in options plus a divider string.
 */
package com.cylara.identity.i18n

data class AlternativeAuthentication(
    val google: String,
    val apple: String,
    val passkey: String,
    val orGroupDivider: String,
)
