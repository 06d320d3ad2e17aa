package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun KitchenSinkToggle(
    title: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    subtitle: String? = null,
    modifier: Modifier = Modifier
) {
    KitchenSinkComponentRow(
        title = title,
        subtitle = subtitle,
        modifier = Modifier.clickable { onChange(!checked) }
    ) {
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
