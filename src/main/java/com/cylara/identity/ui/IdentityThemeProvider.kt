/*
 * Turns the host's IdentityUIConfig into composition state for the identity screens. The identity
 * colours and button shape go into two static composition locals, and a Material theme carries the
 * config accent as primary along with a typography in the given font. Neither local has a default,
 * so IdentityTheme must wrap every composable that reads LocalIdentityColors or
 * LocalIdentityShapes.
 */
package com.cylara.identity.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.config.IdentityUIConfig
import com.cylara.identity.ui.helpers.toColorLong

/**
 * The identity colours of the nearest IdentityTheme; reading it outside one fails.
 */
internal val LocalIdentityColors = staticCompositionLocalOf<IdentityColors> {
    // Fails on read instead of falling back to a default palette, so a screen composed without the
    // theme breaks at once.
    error("IdentityColors read outside IdentityTheme")
}

/**
 * The identity shapes of the nearest IdentityTheme; reading it outside one fails.
 */
internal val LocalIdentityShapes = staticCompositionLocalOf<IdentityShapes> {
    error("IdentityShapes read outside IdentityTheme")
}

/**
 * Applies the host's identity configuration: its accent and button colours, pill or square
 * buttons, and the given font family for every text style, light or dark.
 */
@Composable
internal fun IdentityTheme(
    config: IdentityUIConfig,
    fontFamily: FontFamily,
    dark: Boolean,
    content: @Composable () -> Unit,
) {
    // Config colours are converted with toColorLong; primary feeds both the Material scheme and
    // the primary button.
    val primary = config.colors.primaryColor.toColorLong()
    val buttons = config.colors.buttonColors
    // Surface, text and border colours follow only the dark flag, black on white or white on
    // black, while the button colours come from the config.
    val colors = IdentityColors(
        containerColor = if (dark) Color.Black else Color.White,
        contentColor = if (dark) Color.White else Color.Black,
        borderColor = if (dark) Color.White else Color.Black,
        buttonColors = ButtonColors(
            containerColor = buttons.enabledBackgroundColor.toColorLong(),
            contentColor = buttons.enabledTextColor.toColorLong(),
            disabledContainerColor = buttons.disabledBackgroundColor.toColorLong(),
            disabledContentColor = buttons.disabledTextColor.toColorLong(),
        ),
        primaryButton = IdentityColors.ColorWithGradientOption(primary, Color.White),
        gradientStart = config.colors.gradientBackgroundStartColor.toColorLong(),
        gradientEnd = config.colors.gradientBackgroundEndColor.toColorLong(),
    )
    // A 50 percent corner gives a full pill at any button height; otherwise the corners are 4 dp.
    val shapes = IdentityShapes(
        buttonShape = if (config.booleans.pillButtons) RoundedCornerShape(percent = 50) else RoundedCornerShape(4.dp),
    )
    // Starts from the Material 3 default styles, so sizes and weights stay as they are and only
    // the font family changes.
    val base = Typography()
    // Every one of the 15 styles gets the font; a style left out here would keep the default font.
    val typography = Typography(
        displayLarge = base.displayLarge.copy(fontFamily = fontFamily),
        displayMedium = base.displayMedium.copy(fontFamily = fontFamily),
        displaySmall = base.displaySmall.copy(fontFamily = fontFamily),
        headlineLarge = base.headlineLarge.copy(fontFamily = fontFamily),
        headlineMedium = base.headlineMedium.copy(fontFamily = fontFamily),
        headlineSmall = base.headlineSmall.copy(fontFamily = fontFamily),
        titleLarge = base.titleLarge.copy(fontFamily = fontFamily),
        titleMedium = base.titleMedium.copy(fontFamily = fontFamily),
        titleSmall = base.titleSmall.copy(fontFamily = fontFamily),
        bodyLarge = base.bodyLarge.copy(fontFamily = fontFamily),
        bodyMedium = base.bodyMedium.copy(fontFamily = fontFamily),
        bodySmall = base.bodySmall.copy(fontFamily = fontFamily),
        labelLarge = base.labelLarge.copy(fontFamily = fontFamily),
        labelMedium = base.labelMedium.copy(fontFamily = fontFamily),
        labelSmall = base.labelSmall.copy(fontFamily = fontFamily),
    )
    // These are static locals, so a change to colors or shapes recomposes all of the content, not
    // only the composables that read them.
    CompositionLocalProvider(
        LocalIdentityColors provides colors,
        LocalIdentityShapes provides shapes,
    ) {
        // The scheme overrides only primary; every other role keeps the light or dark default.
        MaterialTheme(
            colorScheme = if (dark) darkColorScheme(primary = primary) else lightColorScheme(primary = primary),
            typography = typography,
            content = content,
        )
    }
}
