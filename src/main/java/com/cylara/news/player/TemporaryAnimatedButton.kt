/*
 * Composable that shows its content at full visibility when first composed and immediately fades
 * it out once.
 */
package com.cylara.news.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Shows [content] once and fades it out (the player's tap feedback). */
@Composable
fun TemporaryAnimatedButton(modifier: Modifier, content: @Composable () -> Unit) {
    // The state starts visible with target false, so the fade begins on first composition;
    // remember keeps it from restarting on recomposition.
    val visible = remember { MutableTransitionState(true).apply { targetState = false } }
    AnimatedVisibility(visibleState = visible, modifier = modifier, exit = fadeOut()) {
        content()
    }
}
