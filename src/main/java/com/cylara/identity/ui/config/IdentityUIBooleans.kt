/*
 * Holds three on/off flags for the identity UI configuration.
 */
package com.cylara.identity.ui.config

data class IdentityUIBooleans(
    val whatsIncludedAlternativePosition: Boolean,
    val pillButtons: Boolean,
    val linkUnderlines: Boolean,
) {
    companion object
}
