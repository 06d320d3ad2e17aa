/*
 * Builds a NavigationHandler in Compose from the current navigator, the platform navigation, the
 * state machine and a Koin-provided remote config.
 */
package com.cylara.identity.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.ui.providers.LocalNavigationStateMachine
import com.cylara.identity.ui.providers.LocalPlatformNavigation
import org.koin.compose.currentKoinScope

@Composable
fun rememberNavigationHandler(): NavigationHandler {
    // Throws when called outside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    val platformNavigation = LocalPlatformNavigation.current
    // Throws IllegalStateException when no state machine was provided.
    val stateMachine = checkNotNull(LocalNavigationStateMachine.current)
    val scope = currentKoinScope()
    val remoteConfigDataSource = remember(scope) { scope.get<RemoteConfigDataSource>() }
    // Keyed on all four inputs, so recompositions share one handler until any of them changes.
    return remember(stateMachine, navigator, platformNavigation, remoteConfigDataSource) {
        NavigationHandler(stateMachine, navigator, platformNavigation, remoteConfigDataSource)
    }
}
