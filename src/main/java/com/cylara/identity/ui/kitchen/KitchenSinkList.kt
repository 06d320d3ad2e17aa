/*
 * Turns a list of kitchen sink options into lazy list rows, where each row shows the option's
 * title as text and passes a tap back through onSelect. It also provides a composable that draws a
 * single title in the body-large style with fixed padding.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each row is one clickable Text, so a tap anywhere on the title selects that option.
 */
fun LazyListScope.items(options: List<KitchenSinkOption>, onSelect: (KitchenSinkOption) -> Unit) {
    // The named argument resolves to the library's items() rather than this overload.
    items(items = options) { option ->
        Text(
            text = option.title,
            modifier = Modifier.clickable { onSelect(option) },
        )
    }
}

@Composable
fun renderTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
