/*
 * Renders four theme controls separated by dividers: a gradient toggle, two color inputs for
 * background and text color, and a pill-shape toggle. Each control shows its state's current value
 * and writes changes straight back, so the caller's states are the only store.
 */
package com.cylara.identity.ui.kitchen.items.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.cylara.identity.ui.kitchen.components.KitchenSinkColorInput
import com.cylara.identity.ui.kitchen.components.KitchenSinkToggle

/**
 * Composable for the Primary Button Theme Section
 * */
@Composable
internal fun ColumnScope.PrimaryButtonThemeSection(
    gradientState: MutableState<Boolean>,
    colorState: MutableState<Color>,
    contentColorState: MutableState<Color>,
    pillState: MutableState<Boolean>,
) {
    KitchenSinkToggle(
        label = "Is on gradient?",
        value = gradientState.value,
        onValueChange = { newValue -> gradientState.value = newValue },
    )

    Divider()

    // The trailing unnamed null fills the parameter after message. Kotlin accepts it here only
    // because each named argument before it sits in its own position.
    KitchenSinkColorInput(
        label = "Color",
        value = colorState.value,
        onValueChange = { newValue -> colorState.value = newValue },
        message = "Enabled background color",
        null
    )

    Divider()

    KitchenSinkColorInput(
        label = "Content Color",
        value = contentColorState.value,
        onValueChange = { newValue -> contentColorState.value = newValue },
        message = "Color used on text",
        null
    )

    Divider()

    // Unlike the gradient toggle, this one passes a message that explains the setting beneath the
    // label.
    KitchenSinkToggle(
        label = "Pill buttons",
        value = pillState.value,
        onValueChange = { newValue -> pillState.value = newValue },
        message = "If buttons should be rounded or not"
    )
}
