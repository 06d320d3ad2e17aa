/*
 * Draws a 56dp bar with an optional tinted icon at the start and a centred title. The icon comes
 * from NavigationIconType, and a tap on it calls onBackClicked. By default the icon is tinted with
 * the theme's primary color.
 */
package com.cylara.news.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun showTitleBar(
    type: NavigationIconType,
    onBackClicked: () -> Unit,
    title: String,
    filter: ColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
    ) {
    // Padding comes after height, so the 56dp includes it: 56 - 2 × 16 leaves 24dp inside, the
    // same as the icon size.
    Box(modifier =
    Modifier
        .height(56.dp)
        .padding(16.dp)
        .fillMaxWidth()) {
        if (type != NavigationIconType.NONE) {
            val res: Int? = when(type) {
                NavigationIconType.BACK -> R.drawable.ic_chevron_left
                NavigationIconType.CLOSE -> R.drawable.ic_close
                // This branch is never taken because the outer check excludes NONE, but an
                // exhaustive when still needs it.
                NavigationIconType.NONE -> null
            }
            res?.also {
                // Both BACK and CLOSE use the back accessibility label.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = stringResource(R.string.back_accessibility),
                    modifier = Modifier.size(24.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onBackClicked()
                    },
                    colorFilter = filter
                )
            }
        }

        // The title is aligned to the Box centre on its own, so it stays centred whether or not an
        // icon is shown.
        Text(title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.primaryLabelStyle(),
            textAlign = TextAlign.Center)
    }
}
