/*
 * Builds the Properties section body: a label input, a required toggle and an error message input,
 * separated by dividers. Each control reads its current value from its state and writes edits
 * straight back through that state. All three states must be non-null when the content composes,
 * since each is dereferenced with !!.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cylara.identity.ui.kitchen.components.KitchenSinkTextInput
import com.cylara.identity.ui.kitchen.components.KitchenSinkToggle

@Composable
internal fun TextInputPropertiesContent(labelState: MutableState<String>?, requiredState: MutableState<Boolean>?, errorState: MutableState<String?>?): @Composable (ColumnScope) -> Unit =  { scope ->

    KitchenSinkTextInput("Label", labelState!!.value, labelState::value::set)

    HorizontalDivider()

    KitchenSinkToggle("Is required?", requiredState!!.value, requiredState::value::set)

    HorizontalDivider()

    // A blank error message is stored as null.
    KitchenSinkTextInput("Error message", errorState!!.value, { errorState.value = it.takeUnless { s -> s.isBlank() } })

}
