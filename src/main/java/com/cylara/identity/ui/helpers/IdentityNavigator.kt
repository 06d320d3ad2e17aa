/*
 * Builds the identity flow's navigation root: a starting screen is resolved from remote
 * configuration, and for the login screen also from profiles fetched from sibling apps, then
 * handed to a Voyager navigator as its only entry. IdentityNavigator wraps that navigator in a
 * lifecycle provider and a Scaffold whose top bar follows the screen on top of the stack. The same
 * Scaffold shares one snackbar host with every screen through LocalSnackbarHost and slides between
 * screens. Status bar styling and deep-link handling are called inside the navigator because both
 * read LocalNavigator.
 */
package com.cylara.identity.ui.helpers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.jetpack.LifecycleProvider
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition
import com.cylara.identity.ui.InitialComposeScreen
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.crossapp.CrossAppDataSource
import com.cylara.identity.crossapp.CrossAuthProfile
import com.cylara.identity.repository.CrossAppConfigRepository
import com.cylara.identity.ui.components.IdentityTopAppBar
import com.cylara.identity.ui.initialComposeScreen
import com.cylara.identity.ui.providers.LocalSnackbarHost
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.IdentityScreen
import org.koin.compose.koinInject

/**
 * Entry point that resolves the starting screen from remote configuration (and, for sign-in, the
 * sibling apps' profiles) and opens the navigator with it as the only stack entry.
 */
@Composable
internal fun InitialIdentityNavigator(screen: InitialComposeScreen) {
    // Dependencies come from Koin; the configuration source builds the starting screen, the other
    // two serve only the login profile fetch.
    val configuration = koinInject<RemoteConfigDataSource>()
    val crossApp = koinInject<CrossAppDataSource>()
    val crossAppConfig = koinInject<CrossAppConfigRepository>()
    // Sign-in first asks the sibling apps for their profiles; the navigator opens once they answer.
    val profiles by produceState<List<CrossAuthProfile>?>(null) {
        // Any other screen gets an empty list at once. For login, the cross-app config is fetched
        // before the credentials, and an exception in either call yields an empty list instead of
        // blocking the flow.
        value = if (screen != InitialComposeScreen.Login) emptyList()
        else runCatching { crossAppConfig.fetchCrossAppConfig(); crossApp.fetchCredentials() }.getOrDefault(emptyList())
    }
    // While profiles is still null nothing is composed, so the navigator never opens on a screen
    // built without the fetched profiles.
    profiles?.let { IdentityNavigator(arrayOf(screen.initialComposeScreen(configuration, it))) }
}

@Composable
internal fun IdentityNavigator(initialScreen: Array<Screen>) {
    LifecycleProvider {
        val strings = LocalStrings.current
        // Remembered outside Navigator, so the same snackbar state outlives screen changes.
        val snackbarHostState = remember { SnackbarHostState() }

        Navigator(screens = initialScreen.toList()) { navigator ->
            val currentScreen = navigator.lastItem
            // A screen that is not an IdentityScreen gets null, which hides the top bar
            // completely.
            val topBarState = rememberUpdatedState(
                if (currentScreen is IdentityScreen) currentScreen.topAppBarConfig(strings) else null
            )


            updateStatusBar()
            DeepLinkHandler()

            CompositionLocalProvider(LocalSnackbarHost provides snackbarHostState) {
                Scaffold(
                    topBar = {
                        topBarState.value?.let { IdentityTopAppBar(it) }
                    },
                    snackbarHost = {
                        SnackbarHost(snackbarHostState)
                    },
                    contentWindowInsets = WindowInsets(0, 0, 0, 0),
                    content = { paddings ->
                        SlideTransition(navigator) {
                            // Insets are zeroed on the Scaffold, so this Surface applies only the
                            // top bar padding plus IME padding, which keeps content above the
                            // keyboard.
                            Surface(
                                modifier = Modifier
                                    .padding(paddings)
                                    .fillMaxSize()
                                    .imePadding()
                            ) {
                                it.Content()
                            }
                        }
                    })
            }
        }
    }
}
