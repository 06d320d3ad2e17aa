package com.cylara.identity.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/**
 * Default font provider that uses system default fonts.
 */
internal object DefaultFontProvider : FontProvider {
    /**
     * Returns the platform default family, so headline and body text share one font.
     */
    @Composable
    override fun headlineFontFamily(): FontFamily = FontFamily.Default

    /**
     * Same platform default as the headline font.
     */
    @Composable
    override fun bodyFontFamily(): FontFamily = FontFamily.Default
}
