/*
 * Draws a full-width separator row with a localised word centred between two horizontal divider
 * lines in the theme's divider colour.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.providers.LocalStrings

/**
 * A rule on each side of the "or" word that separates the e-mail form from the other ways in.
 */
@Composable
fun OrDivider(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Both rules take weight 1f, so they split the width left after the text equally, and the
        // word stays centred whatever its length.
        HorizontalDivider(Modifier.weight(1f), color = IdentityTheme.colors.dividerColor)
        // The 12 dp horizontal padding keeps the word from touching either rule.
        Text(
            text = LocalStrings.current.alternativeAuthentication.orGroupDivider,
            modifier = Modifier.padding(horizontal = 12.dp),
            fontSize = 14.sp,
        )
        HorizontalDivider(Modifier.weight(1f), color = IdentityTheme.colors.dividerColor)
    }
}
