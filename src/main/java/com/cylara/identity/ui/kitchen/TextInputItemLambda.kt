/*
 * Stores a lazy-list item lambda that calls renderTitle with the heading "Text Input".
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val textInputItemLambdaInstance: @Composable LazyItemScope.() -> Unit = {
    renderTitle("Text Input")
}
