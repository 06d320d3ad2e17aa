/*
 * Holds the caller's image overrides; null unless a provider supplies them.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.ui.config.IdentityUIImages

val LocalImageOverrides = compositionLocalOf<IdentityUIImages?> { null }
