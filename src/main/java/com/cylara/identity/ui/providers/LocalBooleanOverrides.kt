package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf

/**
 * Null unless IdentityContextProvider supplies config.booleans; readers must handle having no
 * overrides.
 */
val LocalBooleanOverrides = compositionLocalOf<BooleanOverrides?> { null }
