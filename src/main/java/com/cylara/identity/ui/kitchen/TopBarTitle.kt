/*
 * Renders "Kitchen Sink" through AnimatedContent and the shared title lambda; because the target
 * is constant, it never animates.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable

val topBarTitleContent: @Composable () -> Unit = {
    AnimatedContent("Kitchen Sink", content = ComposableSingletonsKitchenSink.topBarTitleLambda)
}
