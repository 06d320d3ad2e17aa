package com.cylara.identity.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

/**
 * Interface for providing custom fonts throughout the application.
 * 
 * This allows platform-specific implementations to load and provide custom fonts
 * that will be used instead of system default fonts in the theme typography.
 * 
 * Example usage:
 * 
 * ```kotlin
 * // Custom font provider implementation
 * object CustomFontProvider : FontProvider {
 *     @Composable
 *     override fun headlineFontFamily(): FontFamily {
 *         // Load your custom font
 *         val fontResource = Res.font.YourCustomFont
 *         return FontFamily(Font(fontResource))
 *     }
 *     
 *     @Composable
 *     override fun bodyFontFamily(): FontFamily {
 *         val fontResource = Res.font.YourCustomFont
 *         return FontFamily(Font(fontResource))
 *     }
 * }
 * 
 * // Provide it to your app
 * CompositionLocalProvider(LocalFontProvider provides CustomFontProvider) {
 *     // Your app content
 * }
 * ```
 */
interface FontProvider {
    /**
     * Provides a font family for headline text (large display, headline styles)
     */
    @Composable
    fun headlineFontFamily(): FontFamily
    
    /**
     * Provides a font family for body text (title, body, label styles)
     */
    @Composable
    fun bodyFontFamily(): FontFamily

    /**
     * This empty companion lets extensions be declared as FontProvider.Companion members.
     */
    companion object
}

/**
 * CompositionLocal for the font provider used by the theme typography.
 */
val LocalFontProvider = staticCompositionLocalOf<FontProvider?> { null }
