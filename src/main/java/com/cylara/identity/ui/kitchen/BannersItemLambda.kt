/*
 * Stores a lazy-list item lambda that calls renderTitle with the heading "Banners".
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val bannersItemLambdaInstance: @Composable LazyItemScope.() -> Unit = {
    renderTitle("Banners")
}
