/*
 * Pairs a display value with a separate accessibility text for the same item.
 */
package com.cylara.identity.i18n

data class StringWithA11y(
    val value: String,
    val accessibilityText: String
)
