/*
 * Builds the animated-visibility content for the theme section, a divider above a color input
 * labelled Primary Color. Typed text goes through toColor; a null result leaves the state
 * unchanged, otherwise ColorStateSetter writes the color. colorState must be non-null when this
 * composes, because it is dereferenced with !!.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.cylara.identity.ui.helpers.toColor
import com.cylara.identity.ui.kitchen.components.KitchenSinkColorInput

@Composable
internal fun TextInputColorVisibilityContent(colorState: MutableState<Color>?): @Composable (AnimatedVisibilityScope) -> Unit =  { scope ->

    HorizontalDivider()

    KitchenSinkColorInput("Primary Color", colorState!!.value, { it.toColor()?.let(ColorStateSetter(colorState)) }, "Color used on borders")

}
