/*
 * Holds the caller's text overrides; null unless a provider supplies them.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.ui.config.IdentityUIStrings

val LocalTextOverrides = compositionLocalOf<IdentityUIStrings?> { null }
