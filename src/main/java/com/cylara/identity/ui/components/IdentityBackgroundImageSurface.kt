/*
 * Draws a full-size, cropped background image and lays the caller's content over it. The content
 * gets the theme's primary text color as its content color, and it is flagged as sitting on a
 * gradient surface, so components that read LocalGradientSurfaceChecker, such as the checkbox
 * color defaults, switch their styling.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.provider.LocalGradientSurfaceChecker

/**
 * Surface composable with background image
 */
@Composable
fun IdentityBackgroundImageSurface(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier) {
        // The image is declared first inside the Box, so it is drawn beneath the content; Crop
        // fills the whole box and may clip the image's edges.
        IdentityLocalImage("identity_success_background", Modifier.fillMaxSize(), null, contentScale = ContentScale.Crop)
        // Content drawn over the image is marked as being on a gradient surface
        CompositionLocalProvider(
            LocalContentColor provides IdentityTheme.colors.text.primary,
            LocalGradientSurfaceChecker provides true,
        ) {
            content()
        }
    }
}
