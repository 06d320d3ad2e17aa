/*
 * Shows one toggle with an explanatory message beneath its label. Toggling writes the new boolean
 * straight into flagState, which the caller owns and reads back to decide the flag.
 */
package com.cylara.identity.ui.kitchen.items.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.cylara.identity.ui.kitchen.components.KitchenSinkToggle

/**
 * Composable for the Primary Button Feature Flags Section
 * */
@Composable
internal fun ColumnScope.FeatureFlagSection(
    flagState: MutableState<Boolean>,
) {
    KitchenSinkToggle(
        label = "Google Identity Updated",
        value = flagState.value,
        onValueChange = { newValue -> flagState.value = newValue },
        message = "If the feature flag is enabled or not"
    )
}
