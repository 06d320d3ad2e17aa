/*
 * Stores a lazy-list item lambda that calls renderTitle with the heading "Loading Indicator".
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val loadingIndicatorItemLambdaInstance: @Composable LazyItemScope.() -> Unit = {
    renderTitle("Loading Indicator")
}
