/*
 * Routes eight caller-owned states into three titled sections. Text, enabled and loading go to
 * Properties. Gradient, color, content color and pill go to Theme, and the flag goes to Feature
 * Flags. The sections render top to bottom in call order, and nothing here reads or changes the
 * states.
 */
package com.cylara.identity.ui.kitchen.items.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.cylara.identity.ui.kitchen.components.KitchenSinkSection
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkElementPadding
import com.cylara.identity.ui.kitchen.reusable.KitchenSinkElementSizing

/**
 * Composition root for all sections in the Primary Button Kitchen configurator:
 * - [PrimaryButtonPropertiesSection] — text, enabled, loading
 * - [PrimaryButtonThemeSection]      — gradient background, colors, pill style
 * - [FeatureFlagSection]             — feature flags
 * - [KitchenSinkElementSizing]       — element sizing
 * - [KitchenSinkElementPadding]      — element padding
 * */
@Composable
fun ColumnScope.PrimaryButtonSections(
    textState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    gradientState: MutableState<Boolean>,
    colorState: MutableState<Color>,
    contentColorState: MutableState<Color>,
    pillState: MutableState<Boolean>,
    flagState: MutableState<Boolean>,
) {
    // Passing the bare Modifier companion gives each section an empty modifier, so it adds no
    // layout changes of its own.
    KitchenSinkSection(title = "Properties", Modifier) {
        PrimaryButtonPropertiesSection(textState, enabledState, loadingState)
    }

    KitchenSinkSection(title = "Theme", Modifier) {
        // The argument order must match the parameters: gradient, color, content color, pill. The
        // two color states share a type, so swapping them would still compile.
        PrimaryButtonThemeSection(gradientState, colorState, contentColorState, pillState)
    }

    KitchenSinkSection(title = "Feature Flags", Modifier) {
        FeatureFlagSection(flagState)
    }

    // Sizing and padding get null instead of any of these states, so none of the button's settings
    // reach them.
    KitchenSinkElementSizing(null)
    KitchenSinkElementPadding(null)
}
