/*
 * Lays out the error view configurator as a Properties section holding the text input and a Theme
 * section holding the gradient toggle. Both states pass through unchanged, so child edits land in
 * the caller's states.
 */
package com.cylara.identity.ui.kitchen.items.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.cylara.identity.ui.kitchen.components.KitchenSinkSection
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkElementPadding
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkElementSizing

@Composable
fun ColumnScope.ErrorViewSections(
    textState: MutableState<String>,
    gradientState: MutableState<Boolean>,
) {
    KitchenSinkSection(title = "Properties", Modifier) {
        ErrorTextSection(textState)
    }

    KitchenSinkSection(title = "Theme", Modifier) {
        ErrorGradientToggle(gradientState)
    }

    // Sizing and padding come after both titled sections, and they get null rather than any state.
    KitchenSinkElementSizing(null)
    KitchenSinkElementPadding(null)
}
