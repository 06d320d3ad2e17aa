package com.cylara.identity.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import com.cylara.identity.analytics.EventService
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.providers.LocalPlatformNavigation
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.PlatformNavigation

/**
 * The top bar's back arrow, shown only when the navigator has a screen to go back to. A tap is
 * tracked as the back button on the page and pops the current screen.
 */
@Composable
internal fun NavBackButton(
    pageName: PageName,
    service: EventService = EventService
) {
    // Nothing is drawn outside a navigator or on the root screen, so the root never shows a back
    // arrow.
    val navigator = LocalNavigator.current ?: return
    if (!navigator.canPop) return
    val platformNavigation = LocalPlatformNavigation.current
    val strings = LocalStrings.current
    // The click is tracked under this page's name before the pop changes the screen.
    IconButton(onClick = {
        service.trackClick(ClickLocation.BACK_BUTTON, pageName)
        // The root screen closes the flow instead, as the system back does.
        if (!navigator.pop()) {
            platformNavigation.onClose(PlatformNavigation.CloseReason.BACK_BUTTON)
        }
    }) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = strings.nav.backButton,
            tint = IdentityTheme.colors.contentColor
        )
    }
}
