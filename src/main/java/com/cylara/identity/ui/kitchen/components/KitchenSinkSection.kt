/*
 * Draws a titled section as a white card with 8 dp rounded corners, where a top-start Column
 * stacks the title above the caller's content.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun KitchenSinkSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Asks the theme for the content color paired with white, falling back to the current content
    // color if white is not a theme color; the disabled content color reuses it at 38% alpha.
    val contentColor = contentColorFor(backgroundColor = Color.White)
    // The 4 dp vertical padding sits outside the card, so two adjacent sections end up 8 dp apart.
    Card(
        modifier = modifier.padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = contentColor,
            disabledContainerColor = Color.LightGray,
            disabledContentColor = contentColor.copy(alpha = 0.38f)
        ),
        shape = RoundedCornerShape(size = 8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )
            // Runs in the Column's scope, so the caller's children stack below the title at full
            // width.
            content()
        }
    }
}
