/*
 * Defines a reusable AnimatedContent content lambda that shows the current target String as Text
 * in the theme's onSurface color.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val animatedContentLambdaInstance: @Composable AnimatedContentScope.(String) -> Unit = {
    Text(it, color = MaterialTheme.colorScheme.onSurface)
}
