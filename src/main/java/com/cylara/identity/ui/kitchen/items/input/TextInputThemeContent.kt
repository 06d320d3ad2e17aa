/*
 * Builds the Theme section body: a gradient toggle backed by gradientState, and below it the color
 * input, which AnimatedVisibility shows only while the toggle is off.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.cylara.identity.ui.kitchen.components.KitchenSinkToggle

@Composable
internal fun TextInputThemeContent(gradientState: MutableState<Boolean>?, colorState: MutableState<Color>?): @Composable (ColumnScope) -> Unit =  { scope ->

    KitchenSinkToggle("Is on gradient?", gradientState!!.value, gradientState::value::set)

    scope.AnimatedVisibility(!gradientState.value, content = TextInputColorVisibilityContent(colorState))

}
