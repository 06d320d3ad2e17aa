/*
 * Lays out one full-width list row with a title and an optional subtitle on the left and caller
 * content, such as an icon, at the end. KitchenSinkTextColumn draws the text part and is weighted
 * to take the width the content leaves.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun KitchenSinkComponentRow(
    title: String, subtitle: String?, modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    // The caller's modifier comes after fillMaxWidth but before padding, so a clickable passed in
    // covers the padded area too; heightIn keeps each row at least 48dp tall.
    Row(
        Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .heightIn(min = 48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text whatever width remains after content is measured, so long
        // titles wrap instead of pushing content off the row.
        KitchenSinkTextColumn(title, subtitle, Modifier.weight(1f))
        content()
    }
}

@Composable
fun KitchenSinkTextColumn(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Center) {
        Text(
            text = title, style = MaterialTheme.typography.bodyLarge
        )
        // A null subtitle leaves out the second line, so the column centers only the title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
