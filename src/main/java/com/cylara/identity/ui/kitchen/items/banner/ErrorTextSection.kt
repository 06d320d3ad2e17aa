/*
 * Binds a caller-owned string state to a labelled text input, so that each edit replaces the
 * state's value and the field then shows the new text.
 */
package com.cylara.identity.ui.kitchen.items.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.cylara.identity.ui.kitchen.components.KitchenSinkTextInput

@Composable
internal fun ColumnScope.ErrorTextSection(
    textState: MutableState<String>,
) {
    KitchenSinkTextInput(
        label = "Text",
        value = textState.value,
        onValueChange = { newValue -> textState.value = newValue },
    )
}
