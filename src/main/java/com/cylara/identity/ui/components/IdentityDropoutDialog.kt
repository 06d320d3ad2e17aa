package com.cylara.identity.ui.components

import androidx.compose.runtime.Composable
import com.cylara.identity.analytics.EventService
import com.cylara.identity.helpers.IdentityAlertDialog
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.providers.LocalPlatformNavigation
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.PlatformNavigation

/**
 * Asks before leaving the flow. Leave closes the flow through the platform navigation (close
 * button) and calls onCloseConfirmed; Stay or a dismissal calls onCloseDismissed.
 */
@Composable
internal fun IdentityDropoutDialog(
    pageName: PageName,
    service: EventService?,
    onCloseConfirmed: () -> Unit,
    onCloseDismissed: () -> Unit
) {
    val strings = LocalStrings.current.dropoutDialog
    val platformNavigation = LocalPlatformNavigation.current
    // Stay and any dismissal both end in onCloseDismissed, which must hide the dialog.
    IdentityAlertDialog(
        title = strings.title,
        message = strings.description,
        confirmText = strings.positiveButton,
        dismissText = strings.negativeButton,
        onConfirm = {
            onCloseConfirmed()
            platformNavigation.onClose(PlatformNavigation.CloseReason.CLOSE_BUTTON)
        },
        onDismissRequest = onCloseDismissed
    )
}
