/*
 * Text for a passkey screen; subtitle and altButton default to null, so callers may leave them
 * out.
 */
package com.cylara.identity.i18n

data class PasskeyStrings(
    val title: String,
    val primaryButton: String,
    val subtitle: String? = null,
    val altButton: String? = null,
)
