/*
 * Draws a 20dp checkbox on a Canvas, with the check, box and border colors animated between
 * states. IdentityCustomCheckbox turns a boolean into On or Off and wraps the callback so that it
 * passes the negated value. It then calls TriStateCheckbox, which adds toggle semantics, an
 * unbounded ripple and a minimum touch size only when a click handler exists. CheckboxImpl runs
 * one transition over the state to animate how much of the check is drawn and how far it moves
 * toward the center. It picks enabled or disabled color sets and passes everything as State
 * objects to CheckboxCanvasDrawer, together with a remembered CheckDrawingCache.
 */
package com.cylara.identity.ui.components.internal

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal val CheckboxSize: Dp = 20.dp
internal val CheckmarkStroke: Dp = 2.dp
internal val BorderWidth: Dp = 1.dp
internal val RadiusSize: Dp = CheckmarkStroke
private const val CheckboxAnimationDuration = 100
private const val CheckAnimationDuration = 50

@Composable
internal fun CheckboxImpl(checked: Boolean, state: ToggleableState, modifier: Modifier, colors: CheckboxColors) {
    val transition = updateTransition(state)
    val checkDrawFraction = transition.animateFloat(
        transitionSpec = {
            when {
                // Leaving Off draws the check in over 100ms. Going to Off snaps to 0 only after
                // 100ms, so the check stays while the box color fades out. On and Indeterminate
                // both target 1, so a switch between them uses a spring with no visible change
                // here.
                initialState == ToggleableState.Off -> tween(CheckboxAnimationDuration)
                targetState == ToggleableState.Off -> snap(delayMillis = CheckboxAnimationDuration)
                else -> spring()
            }
        }
    ) {
        when (it) {
            ToggleableState.On, ToggleableState.Indeterminate -> 1f
            ToggleableState.Off -> 0f
        }
    }
    val checkCenterGravitationShiftFraction = transition.animateFloat(
        transitionSpec = {
            when {
                // From Off this snaps at once, so Off to Indeterminate shows the centered mark
                // without morphing from a check; between On and Indeterminate it morphs over
                // 100ms.
                initialState == ToggleableState.Off -> snap()
                targetState == ToggleableState.Off -> snap(delayMillis = CheckboxAnimationDuration)
                else -> tween(CheckboxAnimationDuration)
            }
        }
    ) {
        when (it) {
            ToggleableState.On, ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }

    val checkCache = remember { CheckDrawingCache() }
    // Fading to Off takes 100ms and turning on takes 50ms.
    val boxColorDuration = if (state == ToggleableState.Off) CheckboxAnimationDuration else CheckAnimationDuration
    val checkColor = animateColorAsState(
        if (state == ToggleableState.Off) colors.uncheckedCheckmarkColor else colors.checkedCheckmarkColor,
        animationSpec = tween(boxColorDuration)
    )
    // Here checked actually carries the enabled flag (see TriStateCheckbox), so false selects the
    // disabled palette, including a separate Indeterminate color.
    val value = if (checked) {
        when (state) {
            ToggleableState.On, ToggleableState.Indeterminate -> colors.checkedBoxColor
            ToggleableState.Off -> colors.uncheckedBoxColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledCheckedBoxColor
            ToggleableState.Off -> colors.disabledUncheckedBoxColor
            ToggleableState.Indeterminate -> colors.disabledIndeterminateBoxColor
        }
    }
    // Disabled colors skip animation and apply immediately; both branches yield a State<Color> so
    // the drawer reads them the same way.
    val boxColor = if(checked) animateColorAsState(value, animationSpec = tween(boxColorDuration)) else rememberUpdatedState(value)
    val value1 = if (checked) {
        when (state) {
            ToggleableState.On, ToggleableState.Indeterminate -> colors.checkedBorderColor
            ToggleableState.Off -> colors.uncheckedBorderColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledBorderColor
            ToggleableState.Off -> colors.disabledUncheckedBorderColor
            ToggleableState.Indeterminate -> colors.disabledIndeterminateBorderColor
        }
    }
    val borderColor = if(checked) animateColorAsState(value1, animationSpec = tween(boxColorDuration)) else rememberUpdatedState(value1)

    // The keys are State holders rather than values, so the drawer is rebuilt only when a holder
    // itself changes, such as when the enabled flag switches between animated and plain state.
    val checkBoxDrawer = remember(boxColor, borderColor, checkColor, checkDrawFraction, checkCenterGravitationShiftFraction) {
        CheckboxCanvasDrawer(boxColor, borderColor, checkColor, checkDrawFraction, checkCenterGravitationShiftFraction, checkCache)
    }
    // wrapContentSize before requiredSize keeps the drawing at exactly 20dp, centered inside any
    // larger touch area the incoming modifier creates.
    Canvas(
        modifier
            .then(Modifier.wrapContentSize(Alignment.Center).requiredSize(CheckboxSize)), checkBoxDrawer)
}

@Composable
internal fun IdentityCustomCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    colors: CheckboxColors
) {
    // Providing Dp.Unspecified means the minimumInteractiveComponentSize added in TriStateCheckbox
    // does not pad the checkbox to the default touch target.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        val state = if (checked) ToggleableState.On else ToggleableState.Off
        val toggleableModifier = if (onCheckedChange != null) {
            // Keyed on checked, so the lambda captures the current value: with checked = true, a
            // click calls onCheckedChange(false).
            remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
        } else null

        TriStateCheckbox(
            state,
            toggleableModifier,
            modifier,
            enabled,
            colors
        )
    }
}

@Composable
internal fun TriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    colors: CheckboxColors,
) {
     // Without onClick the checkbox is display-only: no semantics, ripple or touch sizing. A null
     // interactionSource lets the modifier create its own.
     val toggleableModifier = if (onClick != null) {
         Modifier.triStateToggleable(
             state = state,
             interactionSource = null,
             indication = ripple(bounded = false, radius = 20.dp),
             enabled = enabled,
             role = Role.Checkbox,
             onClick = onClick
         )
    } else {
        Modifier
    }
    val minimumInteractiveModifier = if (onClick != null) {
        Modifier.minimumInteractiveComponentSize()
    } else {
        Modifier
    }
    CheckboxImpl(
        checked = enabled,
        state = state,
        modifier
            .then(minimumInteractiveModifier)
            .then(toggleableModifier),
        colors,
    )
}
