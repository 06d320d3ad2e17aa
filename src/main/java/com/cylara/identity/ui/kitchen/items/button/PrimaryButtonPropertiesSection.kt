/*
 * Stacks a text input and two toggles in the order text, enabled, loading. Each control is bound
 * to one caller-owned state: it shows that state's current value and overwrites it from the change
 * callback.
 */
package com.cylara.identity.ui.kitchen.items.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.cylara.identity.ui.kitchen.components.KitchenSinkTextInput
import com.cylara.identity.ui.kitchen.components.KitchenSinkToggle

/**
 * Composable for the Primary Button Properties Section
 * */
@Composable
internal fun ColumnScope.PrimaryButtonPropertiesSection(
    textState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    KitchenSinkTextInput(
        label = "Text",
        value = textState.value,
        onValueChange = { newValue -> textState.value = newValue },
    )

    // The divider holds no state and only separates the controls, so reordering the controls means
    // moving the dividers along with them.
    Divider()

    KitchenSinkToggle(
        label = "Enabled",
        value = enabledState.value,
        onValueChange = { newValue -> enabledState.value = newValue },
    )

    Divider()

    KitchenSinkToggle(
        label = "Is Loading?",
        value = loadingState.value,
        onValueChange = { newValue -> loadingState.value = newValue },
    )
}
