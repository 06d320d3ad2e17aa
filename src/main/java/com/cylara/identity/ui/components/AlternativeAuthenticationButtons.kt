/*
 * Draws the optional social sign-in buttons on a screen. Each handler is built once per navigator
 * from the platform dependencies and kept across recompositions. A tap first records its click
 * location through the dispatcher and then calls that handler. The enabled flag turns both buttons
 * on or off together.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalPlatformDependencies
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * "Continue with Google" and "Continue with Apple", each shown when its remote flag is on. A tap
 * is tracked through [dispatcher] and starts the platform's sign-in for [navigator], whose result
 * arrives through the view model's sign-in flows.
 */
@Composable
fun AlternativeAuthenticationButtons(
    dispatcher: SimpleEventDispatcherViewModel,
    navigator: AlternativeAuthenticationViewModel,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current.alternativeAuthentication
    val platform = LocalPlatformDependencies.current
    // Keyed on navigator: a new view model gets a new handler, and recomposition with the same one
    // reuses the old one.
    val google = remember(navigator) { platform.socialAuthenticationHandler(navigator) }
    // The Apple button takes the registration handler, not the authentication handler that Google
    // uses.
    val apple = remember(navigator) { platform.socialRegistrationHandler(navigator) }
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // With both flags off, the column has no children and takes no height.
        if (navigator.isGoogleEnabled) {
            // Tracking runs before the handler call, so the click is recorded even when the
            // handler then throws.
            IdentitySecondaryButton(
                text = strings.google,
                onClick = {
                    dispatcher.trackClickLocation(ClickLocation.CONTINUE_WITH_GOOGLE_BUTTON)
                    google.onAuthenticationComplete()
                },
                modifier = Modifier.fillMaxWidth().testTag("IdentityGoogleButton"),
                enabled = enabled,
            )
        }
        if (navigator.isAppleEnabled) {
            IdentitySecondaryButton(
                text = strings.apple,
                onClick = {
                    dispatcher.trackClickLocation(ClickLocation.CONTINUE_WITH_APPLE_BUTTON)
                    apple.onAuthenticationComplete()
                },
                modifier = Modifier.fillMaxWidth().testTag("IdentityAppleButton"),
                enabled = enabled,
            )
        }
    }
}
