/*
 * Wraps the shared back-icon lambda in an IconButton whose click handler does nothing.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

val topBarNavigationIconContent: @Composable () -> Unit = {
    IconButton(onClick = { }, content = ComposableSingletonsKitchenSink.topBarNavigationIconLambda)
}
