package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf

/**
 * Null unless config.images is provided, meaning no image overrides.
 */
val LocalImageOverrides = compositionLocalOf<ImageOverrides?> { null }
