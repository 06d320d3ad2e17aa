/*
 * Gives a composable one ErrorHandler built from the current LocalStrings and the caller's
 * dispatcher view model, with tracking defaulting to the IDM error system.
 */
package com.cylara.identity.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * Compose extension for creating error handler
 */
@Composable
fun rememberErrorHandler(
    viewModel: SimpleEventDispatcherViewModel,
    errorSystem: ErrorSystem = ErrorSystem.IDM,
    errorType: ErrorType
): ErrorHandler {
    val strings = LocalStrings.current
    // Keyless remember builds the handler once, so later changes to any argument or to
    // LocalStrings are ignored.
    return remember {
        ErrorHandler(
            strings = strings,
            eventDispatcherViewModel = viewModel,
            errorSystem = errorSystem,
            errorType = errorType
        )
    }
}
