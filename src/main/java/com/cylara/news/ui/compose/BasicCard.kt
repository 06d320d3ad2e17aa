/*
 * Wraps content in a full-width Material 3 card with an optional header and an optional divider.
 * Also supplies that divider, colored with the theme's greyscale003 color.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors

/**
 * The elevation value sets only the corner radius. It is not passed to the Card as shadow
 * elevation, so the default of 8.dp gives 8.dp rounded corners.
 */
@Composable
fun BasicCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 8.dp,
    header: @Composable() (() -> Unit)? = null,
    enabled: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
    body: @Composable ColumnScope.() -> Unit,
) {

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(elevation),
        colors = colors
    ) {
        header?.invoke()
        // The divider depends only on enabled, so it appears even when no header is given.
        if (enabled) BasicDivider()
        Column { body() }
    }

}

@Composable
fun BasicDivider(modifier: Modifier = Modifier) {
    Divider(
        color = LocalNBCUColors.current.greyscale003, modifier = modifier
    )
}
