/*
 * Builds outlined text field color sets that depend on whether the field sits inside a gradient
 * surface, read from LocalGradientSurfaceChecker. textFieldColors picks either theme-based colors
 * or the stock outlined defaults, and plainTextFieldColors starts from that result and only hides
 * the cursor. Both read composition locals, so they must be called during composition.
 */
package com.cylara.identity.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.provider.LocalGradientSurfaceChecker

object IdentityInputFieldDefaults {
    /**
     * 기본 [TextFieldColors]를 생성합니다.
     * 그라디언트 surface 내부에서는 그에 맞게 색상이 조정됩니다.
     */
    @Composable
    fun textFieldColors(): TextFieldColors = if (LocalGradientSurfaceChecker.current == true) {
        // Only an exact true selects this branch. Text, label, border, placeholder, supporting,
        // prefix and suffix use the theme's primary text color, dropped to 0.7 alpha when
        // unfocused. Error label, border and placeholder use the error color.
        OutlinedTextFieldDefaults.colors(
            unfocusedTextColor = IdentityTheme.colors.text.primary,
            focusedTextColor = IdentityTheme.colors.text.primary,
            errorTextColor = IdentityTheme.colors.text.primary,
            unfocusedLabelColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            focusedLabelColor = IdentityTheme.colors.text.primary,
            errorLabelColor = IdentityTheme.colors.error.primary,
            unfocusedBorderColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            focusedBorderColor = IdentityTheme.colors.text.primary,
            errorBorderColor = IdentityTheme.colors.error.primary,
            unfocusedPlaceholderColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            focusedPlaceholderColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            errorPlaceholderColor = IdentityTheme.colors.error.primary,
            unfocusedSupportingTextColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            focusedSupportingTextColor = IdentityTheme.colors.text.primary,
            unfocusedPrefixColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            focusedPrefixColor = IdentityTheme.colors.text.primary,
            unfocusedSuffixColor = IdentityTheme.colors.text.primary.copy(alpha = 0.7f),
            focusedSuffixColor = IdentityTheme.colors.text.primary,
            cursorColor = IdentityTheme.colors.text.primary,
        )
    } else {
        // Outside a gradient surface, the Material outlined defaults are returned with no
        // overrides.
        OutlinedTextFieldDefaults.colors()
    }

    /**
     * [textFieldColors]를 기반으로 커서 색상을 투명하게 만든 [TextFieldColors]를 생성합니다.
     */
    @Composable
    fun plainTextFieldColors(): TextFieldColors {
        val outlinedTextFieldDefaultColors = textFieldColors()
        val transparent = Color.Transparent
        // Only the normal and error cursor colors are replaced, so every other color from either
        // branch of textFieldColors is kept while the cursor is not visible.
        return outlinedTextFieldDefaultColors.copy(
            cursorColor = transparent,
            errorCursorColor = transparent,
        )
    }
}
