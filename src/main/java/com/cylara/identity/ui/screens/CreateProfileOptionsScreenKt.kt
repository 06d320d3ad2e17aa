/*
 * Draws a centered tertiary "what's included" link in a column, but only when the call's position
 * matches the override flag. If it is called once with each position value, exactly one of the two
 * calls draws the link.
 */
package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalBooleanOverrides
import com.cylara.identity.ui.providers.LocalStrings

@Composable
fun ColumnScope.whatsIncludedLink(
    onClick: () -> Unit,
    alternativePosition: Boolean,
) {
    // A missing provider or flag counts as false, so by default only the alternativePosition =
    // false call draws.
    if ((LocalBooleanOverrides.current?.whatsIncludedAlternativePosition ?: false) != alternativePosition) return
    val translations = LocalStrings.current
    // The alternative position gets 20dp of top padding instead of 8dp, and the test tag stays the
    // same in both positions.
    IdentityTertiaryButton(
        text = translations.createProfileOptions.whatsIncludedLink,
        onClick = onClick,
        modifier =
            Modifier
                .padding(top = if (alternativePosition) 20.dp else 8.dp)
                .testTag("CreateProfileOptions/WhatsIncludedLink")
                .align(Alignment.CenterHorizontally),
        fontSize = 16.sp,
    )
}
