/*
 * Shows a labelled row with an optional subtitle and a switch, where the displayed state comes
 * only from value. Tapping the row or the switch reports the flipped state to onValueChange.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun KitchenSinkToggle(
    label: String,
    value: Boolean,
    onValueChange: (Boolean) -> Unit,
    message: String? = null,
    modifier: Modifier = Modifier
) {
    KitchenSinkComponentRow(
        title = label,
        subtitle = message,
        modifier = Modifier.clickable { onValueChange(!value) }
    ) {
        // The switch passes its new state straight through, while the row click computes !value,
        // so both give the same result.
        Switch(checked = value, onCheckedChange = onValueChange)
    }
}
