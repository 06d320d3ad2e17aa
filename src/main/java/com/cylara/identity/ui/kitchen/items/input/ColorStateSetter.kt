/*
 * Stores each Color it receives into the held MutableState, rebuilt from the color's packed value.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ColorStateSetter(val colorState: MutableState<Color>) : ((Color) -> Unit) {

    override fun invoke(color: Color) {
        colorState.value = Color(color.value)
    }
}
