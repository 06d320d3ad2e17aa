package com.cylara.identity.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import com.cylara.identity.analytics.EventService
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.providers.LocalPlatformNavigation
import com.cylara.identity.ui.providers.PlatformNavigation

/**
 * Routes the system back on the page like the top bar's back arrow: tracked as the back button,
 * it pops the current screen, and on the root screen it closes the flow (the user drops out).
 */
@Composable
internal fun AndroidDropoutBackPressHandler(
    pageName: PageName,
    service: EventService = EventService
) {
    val navigator = LocalNavigator.current
    val platformNavigation = LocalPlatformNavigation.current
    // This handler is always enabled, so it takes every system back press while the page is
    // composed.
    BackHandler {
        service.trackClick(ClickLocation.BACK_BUTTON, pageName)
        // pop() returns false on the root screen, and a missing navigator counts the same; in both
        // cases the flow closes.
        if (navigator == null || !navigator.pop()) {
            platformNavigation.onClose(PlatformNavigation.CloseReason.BACK_BUTTON)
        }
    }
}
