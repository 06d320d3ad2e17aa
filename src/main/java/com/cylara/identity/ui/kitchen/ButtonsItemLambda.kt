/*
 * Stores a lazy-list item lambda that calls renderTitle with the heading "Buttons".
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val buttonsItemLambdaInstance: @Composable LazyItemScope.() -> Unit = {
    renderTitle("Buttons")
}
