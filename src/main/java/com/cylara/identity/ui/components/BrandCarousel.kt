/*
 * Shows brand logos in a row that scrolls sideways and composes only the visible items.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The logos of the group's brands (image URLs or names) in one scrolling row.
 */
@Composable
internal fun BrandCarousel(brands: List<String>, modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each entry, URL or name, goes to IdentityLocalImage in a fixed 96 by 40 dp box, so logos
        // of any size line up; an empty list leaves just the padded row.
        items(brands) { brand ->
            IdentityLocalImage(image = brand, modifier = Modifier.size(width = 96.dp, height = 40.dp))
        }
    }
}
