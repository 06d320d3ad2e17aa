/*
 * Holds the caller's boolean overrides; null unless a provider supplies them.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.ui.config.IdentityUIBooleans

val LocalBooleanOverrides = compositionLocalOf<IdentityUIBooleans?> { null }
