/*
 * Wraps one enabled flag; not being a data class, instances compare by identity.
 */
package com.cylara.identity.ui

internal class IdentityBooleans(
    val enabled: Boolean,
)
