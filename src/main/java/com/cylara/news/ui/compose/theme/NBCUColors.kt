/*
 * Pairs a Material colour scheme with a dark flag and derives app colours from them. downArrow and
 * greyColor choose by the flag. linkColor, the greyscale getters and iconTint read colour
 * resources, so they follow resource qualifiers rather than isDark. Every member that touches
 * resources is composable and must be called inside composition.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.veldato.nbcots.nbcwashington.android.R

@Immutable
class NBCUColors(
    val colorScheme: ColorScheme,
    val isDark: Boolean
) {
    /**
     * Computed once per instance on first access; isDark is a val, so the cached value cannot go
     * stale.
     */
    val downArrow: Color by lazy {
        if (isDark) Color.White else Color.Black
    }

    companion object {

        /**
         * Lives on the companion, so it needs no instance. Passing a null theme resolves the
         * colour from resources alone.
         */
        @Composable
        fun linkColor(): Color {
            val context = LocalContext.current
            val res = context.resources
            return Color(res.getColor(R.color.iconColorLink, null))
        }

    }

    val greyscale002: Color
        @Composable get() = colorResource(R.color.greyscale002)

    val greyscale003: Color
        @Composable get() = colorResource(R.color.greyscale003)

    @Composable
    fun greyColor(): Color {
        val context = LocalContext.current
        val res = context.resources

        // Dark picks grey8 and light picks grey2, read from the current context on each call.
        val colorId = if (this.isDark) R.color.grey8 else R.color.grey2
        return Color(res.getColor(colorId, null))
    }

    /**
     * Tint of small icons beside secondary text, such as the precipitation umbrella.
     */
    @Composable
    fun iconTint(): Color = colorResource(R.color.labelColorSecondary)

    /**
     * Colour of the dividers between list rows.
     */
    @Composable
    fun dividerColor(): Color = greyscale002
}
