/*
 * Binds a caller-owned boolean state to a labelled toggle, so that flipping the toggle writes the
 * new value straight back into that state.
 */
package com.cylara.identity.ui.kitchen.items.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.cylara.identity.ui.kitchen.components.KitchenSinkToggle

@Composable
internal fun ColumnScope.ErrorGradientToggle(
    gradientState: MutableState<Boolean>,
) {
    KitchenSinkToggle(
        label = "Is on gradient?",
        value = gradientState.value,
        onValueChange = { newValue -> gradientState.value = newValue },
    )
}
