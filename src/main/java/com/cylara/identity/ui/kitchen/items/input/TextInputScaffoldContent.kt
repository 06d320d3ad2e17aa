/*
 * Supplies the box-scoped slot content that TextInputComponent passes to KitchenSinkScaffold as
 * its first argument.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
internal fun TextInputScaffoldContent(): @Composable (BoxScope) -> Unit = { scope ->
    // Composing this slot always throws.
    throw NullPointerException()
}
