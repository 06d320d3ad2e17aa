/*
 * Draws a titled section, a bodyLarge header followed by the caller's content stacked in a Column.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun KitchenSinkGroup(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Content runs in ColumnScope, so it stacks under the header and can use Column modifiers such
    // as weight; the header's 8dp horizontal padding matches KitchenSinkComponentRow's inset.
    Column(modifier) {
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .padding(horizontal = 8.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
        content()
    }
}
