package com.cylara.identity.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.cylara.identity.analytics.EventService
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * The top bar's close cross; nothing is drawn when show is false. A tap is tracked as the exit
 * button on the page, then onClick runs (the top bar opens the dropout dialog with it).
 */
@Composable
internal fun NavCloseButton(
    pageName: PageName,
    show: Boolean,
    service: EventService = EventService,
    onClick: () -> Unit
) {
    // With show false nothing is drawn, and the bar lays out without the button.
    if (!show) return
    val strings = LocalStrings.current
    // The exit click is tracked first, so it is logged even when onClick closes the flow.
    IconButton(onClick = {
        service.trackClick(ClickLocation.EXIT_BUTTON, pageName)
        onClick()
    }) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = strings.nav.closeButton,
            tint = IdentityTheme.colors.contentColor
        )
    }
}

/** The close cross of a screen that reports through [viewModel]: a tap closes the flow. */
@Composable
internal fun NavCloseButton(viewModel: SimpleEventDispatcherViewModel, show: Boolean) {
    // This overload skips the dropout dialog. A tap closes the flow at once, with the close-button
    // reason, tracked under the view model's page name.
    val handler = rememberNavigationHandler()
    NavCloseButton(viewModel.pageName, show) { handler.close(PlatformNavigation.CloseReason.CLOSE_BUTTON) }
}
