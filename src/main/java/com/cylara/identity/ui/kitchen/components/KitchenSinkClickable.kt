/*
 * Renders a tappable row with a title, an optional subtitle and a trailing right-arrow icon, and
 * calls the given callback on click.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A null title becomes an empty string, while a null subtitle is passed on unchanged.
 */
@Composable
fun showClickableRow(
    title: String?,
    subtitle: String?,
    onClick: () -> Unit,
) {
    // The click handler is attached through the row's modifier, not the icon, and the arrow's null
    // content description marks it as decorative for accessibility.
    KitchenSinkComponentRow(
        title = title.orEmpty(),
        subtitle = subtitle,
        modifier = Modifier.clickable(onClick = onClick),
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        },
    )
}
