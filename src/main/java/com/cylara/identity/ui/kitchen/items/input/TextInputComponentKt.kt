/*
 * Composes KitchenSinkScaffold with this package's scaffold slot content and sections content.
 */
package com.cylara.identity.ui.kitchen.items.input

import androidx.compose.runtime.Composable
import com.cylara.identity.ui.kitchen.components.KitchenSinkScaffold

@Composable
internal fun TextInputComponent() {
    KitchenSinkScaffold(TextInputScaffoldContent(), TextInputSectionsContent())
}
