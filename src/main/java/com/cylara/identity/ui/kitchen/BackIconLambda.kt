/*
 * Stores a composable that draws the back arrow tinted onSurface, with "Go Back" as its content
 * description.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The auto-mirrored icon flips horizontally in right-to-left layouts.
 */
val backIconLambdaInstance: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        "Go Back",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
