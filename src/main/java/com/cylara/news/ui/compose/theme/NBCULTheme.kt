package com.cylara.news.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's colors for the composition below NBCULTheme; reading it outside the theme fails.
 */
val LocalNBCUColors = staticCompositionLocalOf<NBCUColors> {
    // A static local with no default, so any read outside NBCULTheme throws instead of using
    // made-up colors.
    error("LocalNBCUColors is read outside NBCULTheme")
}

/**
 * The app's Material theme: light or dark color scheme, the app typography, and the matching
 * NBCUColors in LocalNBCUColors. isRsnMarket marks the sports-network market builds.
 */
@Composable
fun NBCULTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isRsnMarket: Boolean = false,
    content: @Composable () -> Unit
) {
    // Material's default light or dark scheme, chosen only by darkTheme.
    val colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()
    // The same NBCUColors instance is kept while the scheme and the dark flag are unchanged. A new
    // value of a static local recomposes everything under it.
    val colors = remember(colorScheme, darkTheme) { NBCUColors(colorScheme, darkTheme) }
    CompositionLocalProvider(LocalNBCUColors provides colors) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }
}
