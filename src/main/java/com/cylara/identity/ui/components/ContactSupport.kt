/*
 * Renders a centred one-line help prompt: plain lead-in text followed by a tertiary link button
 * that passes its click straight to the caller.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings

/**
 * "Need help? Contact support" under a form; the link runs [onContactUsClicked].
 */
@Composable
fun ContactSupport(
    onContactUsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both texts come from the common strings supplied through the composition local, not from the
    // caller.
    val strings = LocalStrings.current.commonStrings
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = strings.contactSupportPrefix)
        // The 4 dp start padding separates the link from the prefix text, and the test tag lets UI
        // tests find the link.
        IdentityTertiaryButton(
            text = strings.contactSupportLink,
            onClick = onContactUsClicked,
            modifier = Modifier.padding(start = 4.dp).testTag("ContactSupport"),
        )
    }
}
