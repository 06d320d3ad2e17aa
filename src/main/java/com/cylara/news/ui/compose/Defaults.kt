package com.cylara.news.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.tokens.SwitchTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Draws a rounded pill behind the receiver, using the theme link color while enabled and the
 * passed color otherwise. The clip and the background share one shape, so content and fill are cut
 * to the same corners.
 */
@Composable
fun Modifier.asPillBackground(enabled: Boolean, color: Color = colorResource(id = R.color.greyscale002)): Modifier {
    val colors = LocalNBCUColors.current
    val toggleColor: Color = colors.linkColor
    val shape = RoundedCornerShape(17.dp)

    // Using `then` keeps any modifiers already chained on the receiver, and the clip and
    // background are applied after them.
    return this then Modifier
        .clip(shape = shape)
        .background(color = if (enabled) toggleColor else color, shape = shape)
}

/**
 * Switch palette. The checked and unchecked thumbs, borders and unchecked track use fixed colors,
 * the checked track comes from a color resource, and the disabled states derive from theme tokens.
 */
@Composable
fun switchColors(): SwitchColors {
    val colorScheme = MaterialTheme.colorScheme
    return SwitchColors(
        checkedThumbColor = Color.e,
        checkedTrackColor = colorResource(R.color.iconColorLink),
        checkedBorderColor = Color.i,
        checkedIconColor = ColorSchemeKt.e(SwitchTokens.q),
        uncheckedThumbColor = Color.e,
        uncheckedTrackColor = Color.d,
        uncheckedBorderColor = Color.i,
        uncheckedIconColor = ColorSchemeKt.e(SwitchTokens.A),
        disabledCheckedThumbColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.a)
                , SwitchTokens.b
            ), colorScheme.p)
        ,
        disabledCheckedTrackColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.e)
                , SwitchTokens.f
            ), colorScheme.p)
        ,
        disabledCheckedBorderColor = Color.i,
        disabledCheckedIconColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.c)
                , SwitchTokens.d
            ), colorScheme.p)
        ,
        disabledUncheckedThumbColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.g)
                , SwitchTokens.h
            ), colorScheme.p)
        ,
        disabledUncheckedTrackColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.k)
                , SwitchTokens.f
            ), colorScheme.p)
        ,
        disabledUncheckedBorderColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.l)
                , SwitchTokens.f
            ), colorScheme.p)
        ,
        disabledUncheckedIconColor = ColorKt
            .g(Color.b(
                ColorSchemeKt.e(SwitchTokens.i)
                , SwitchTokens.j
            ), colorScheme.p)
        ,
    )
}
