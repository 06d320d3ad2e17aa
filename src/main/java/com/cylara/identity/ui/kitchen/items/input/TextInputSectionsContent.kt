/*
 * Builds the column of sections for the text input screen: a Properties section, a Theme section,
 * then element padding. Each section's content builder is given null for every state.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.cylara.identity.ui.kitchen.components.KitchenSinkSection
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkElementPadding

@Composable
internal fun TextInputSectionsContent(): @Composable (ColumnScope) -> Unit = { scope ->

    KitchenSinkSection("Properties", null, TextInputPropertiesContent(null, null, null))

    KitchenSinkSection("Theme", null, TextInputThemeContent(null, null))

    KitchenSinkElementPadding(null)

}
