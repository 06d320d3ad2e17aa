/*
 * Android side of the identity navigator: back-press forwarding, deep links that arrive while the
 * activity is running, and status bar styling for whichever screen is on top. The deep-link and
 * status bar composables must run inside the navigator, and both depend on the hosting context
 * being a ComponentActivity.
 */
package com.cylara.identity.ui.helpers

import android.content.Intent
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.ui.screens.UpdatePasswordWithTokenScreen

@Composable
internal fun IdentityBackHandler(
    onBackPressed: () -> Unit,
    enabled: Boolean
) {
    // Pass-through to the activity BackHandler; when enabled is false, this handler does not
    // intercept back presses.
    BackHandler(enabled = enabled, onBack = { onBackPressed() })
}

/**
 * When an app is in a foreground, handle deep link
 */
@Composable
internal fun DeepLinkHandler() {
    val context = LocalContext.current
    val navigator = LocalNavigator.currentOrThrow

    // Keyed on Unit, so the listener is registered once and keeps the navigator captured at that
    // time; it is removed when the composable leaves composition.
    DisposableEffect(Unit) {
        // If the context is not a ComponentActivity, no listener is registered and deep links are
        // ignored.
        val activity = context as? ComponentActivity
        val listener = Consumer<Intent> {

            if (it?.data != null) {
                val token = it.data!!.getQueryParameter("token")

                // For a link with token=abc&code=42, the whole stack becomes
                // UpdatePasswordWithTokenScreen("abc", "42"). A missing code becomes an empty
                // string, and a missing or empty token leaves navigation untouched.
                if (!token.isNullOrEmpty()) {
                    navigator.replaceAll(UpdatePasswordWithTokenScreen(token, it.data!!.getQueryParameter("code").orEmpty()))
                }
            }
        }
        activity?.addOnNewIntentListener(listener)
        onDispose {
            activity?.removeOnNewIntentListener(listener)
        }
    }
}

/**
 * Allow the text at the top of the display to be visible on launch and automatically
 * manage its presentation afterwards.
 */
@Composable
internal fun updateStatusBar() {
    // The cast throws if the context is not a ComponentActivity.
    val context = LocalContext.current as ComponentActivity
    val navigator = LocalNavigator.current

    val topScreen = navigator?.lastItem
    val useLightIcons = rememberUpdatedState(
        navigator != null
                && topScreen != null
                && topScreen is IdentityScreen
                && topScreen.hasDarkStatusBar()
    )

    // Re-runs enableEdgeToEdge whenever the flag changes; the auto style's dark-mode lambda
    // returns the flag, so true picks light status bar icons over a transparent bar.
    LaunchedEffect(useLightIcons.value) {
        val style = SystemBarStyle.auto(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        ) { useLightIcons.value }
        context.enableEdgeToEdge(statusBarStyle = style)
    }
}
