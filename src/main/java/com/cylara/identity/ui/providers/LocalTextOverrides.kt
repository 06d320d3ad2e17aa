package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf

/**
 * Null unless config.strings is provided, meaning no text overrides.
 */
val LocalTextOverrides = compositionLocalOf<TextOverrides?> { null }
