/*
 * Fills the full width and a quarter of the available height with a plain white rounded box from
 * SurfaceWrapper, holding no content.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun KitchenSinkScaffoldContent() {
    SurfaceWrapper(showSurface = false, modifier = Modifier.fillMaxWidth().fillMaxHeight(fraction = 0.25F), content = null)
}
