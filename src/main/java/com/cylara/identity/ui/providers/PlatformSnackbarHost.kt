package com.cylara.identity.ui.providers

import androidx.compose.material3.SnackbarHostState

/**
 * The snackbar host screens reach through LocalSnackbarHost; on Android the Material 3 host
 * state, which the navigator provides around every screen.
 */
typealias PlatformSnackbarHost = SnackbarHostState
