package com.cylara.identity.ui.provider

import androidx.compose.runtime.compositionLocalOf

/**
 * Context local setting for the current state of optimized background conditions
 */
val LocalGradientSurfaceChecker = compositionLocalOf<Boolean?> { null }
