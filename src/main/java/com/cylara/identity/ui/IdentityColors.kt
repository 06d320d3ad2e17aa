/*
 * Holds the colour palette the identity UI reads through IdentityTheme.colors. A few colours come
 * from the constructor and the rest are fixed values created with each instance. Button colours
 * are wrapped in ColorWithGradientOption, which only picks a colour when resolved inside
 * composition, depending on LocalGradientSurfaceChecker.
 */
package com.cylara.identity.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cylara.identity.ui.provider.LocalGradientSurfaceChecker

internal class IdentityColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val buttonColors: ButtonColors,
    val primaryButton: ColorWithGradientOption,
    val gradientStart: Color,
    val gradientEnd: Color,
) {
    val disabledColor = Color(0xFFFEFEFE)
    /**
     * The first argument is used on plain surfaces and the second on gradient ones, so
     * secondaryButton resolves to Color.White on a gradient surface and Color.Black elsewhere.
     */
    val secondaryButton = ColorWithGradientOption(Color.Black, Color.White)
    val tertiaryButton = ColorWithGradientOption(Color(0xFF127842), Color(0xFFC599FF))
    val linkButton = ColorWithGradientOption(Color(0xFF6E6E6E), Color(0xFFE5E5E5))
    val outlinedButton = ColorWithGradientOption(Color(0xFF949494), Color(0xFFE5E5E5))
    val destructiveButton = ColorWithGradientOption(Color(0xFFD0021B), Color(0xFFFFA6AF))
    val textPrimary = Color(0xFFFAE5E8)
    val textSecondary = Color(0xFFD0021B)
    val textTertiary = Color(0xFFF2FFF8)

    val iconColor = Color(0xFF127842)
    val scrimColor = Color(0x33000000)

    val errorColor = Color(0xFFF2F2F2)
    val warningColor = Color(0xFFE0E0E0)
    val onPrimaryColor = Color(0xFFFFFFFF)
    val focusColor = Color(0xFF6E6E6E)

    /**
     * Same instance as destructiveButton, so both always resolve to the same colour.
     */
    val fallbackButton = destructiveButton
    val hoverColor = Color(0xFF6E6E6E)


    /**
     * The text and error colours grouped as the components read them (text.primary,
     * error.primary), and the background the content sits on.
     */
    val text = TextColors(primary = textPrimary, secondary = textSecondary, tertiary = textTertiary)
    val error = ErrorColors(primary = errorColor)
    /**
     * Reads containerColor on each access rather than storing a copy.
     */
    val background: Color
        get() = containerColor

    val dividerColor = Color.Black
    val outlineColor = Color(0xFF127842)

    val disabledContainer = Color(0xFFDADCE0)
    /**
     * Initialisers run top to bottom, so a source such as disabledContainer or placeholderColor
     * must stay declared above the property derived from it; copy keeps its RGB and only sets
     * alpha to 0.12 or 0.38.
     */
    val disabledOverlay = disabledContainer.copy(alpha = 0.12f)
    val placeholderColor = Color(0xFF3C4043)
    val disabledText = placeholderColor.copy(alpha = 0.38f)
    val inverseColor = Color.White

    /**
     * Named arguments make the order free; this set is separate from the buttonColors passed to
     * the constructor.
     */
    val textButtonColors =
        ButtonColors(
            contentColor = inverseColor,
            disabledContentColor = Color(0xFF7E7E7E),
            containerColor = Color(0xFF222222),
            disabledContainerColor = Color(0xFFE5E5E5),
        )

    val shadowColor = Color(0xFF4664F1)

    class TextColors(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
    )

    class ErrorColors(
        val primary: Color,
    )

    class ColorWithGradientOption(
        private val defaultColor: Color,
        private val gradientColor: Color,
    ) {
        // Reads a CompositionLocal, so this can only be called from a composable, and its result
        // follows the surface it is composed on.
        @Composable
        fun resolve(): Color = when (LocalGradientSurfaceChecker.current) {
            true -> gradientColor
            // A null value is treated like false and gives the default colour.
            false, null -> defaultColor
        }
    }
}
