/*
 * Gives composables a snackbar host, falling back to a default-constructed one when none is
 * provided.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf

val LocalSnackbarHost = compositionLocalOf<PlatformSnackbarHost> { PlatformSnackbarHost() }
