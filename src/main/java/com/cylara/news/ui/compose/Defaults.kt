package com.cylara.news.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.NBCUColors
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Draws a rounded pill behind the receiver, using the theme link color while enabled and the
 * passed color otherwise. The clip and the background share one shape, so content and fill are cut
 * to the same corners.
 */
@Composable
fun Modifier.asPillBackground(enabled: Boolean, color: Color = colorResource(id = R.color.greyscale002)): Modifier {
    val toggleColor: Color = NBCUColors.linkColor()
    val shape = RoundedCornerShape(17.dp)

    // Using `then` keeps any modifiers already chained on the receiver, and the clip and
    // background are applied after them.
    return this then Modifier
        .clip(shape = shape)
        .background(color = if (enabled) toggleColor else color, shape = shape)
}

/**
 * Switch palette. The checked and unchecked thumbs, borders and unchecked track use fixed colors,
 * the checked track comes from a color resource, and the icons and disabled states keep the theme's
 * switch defaults.
 */
@Composable
fun switchColors(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = Color.White,
    checkedTrackColor = colorResource(R.color.iconColorLink),
    checkedBorderColor = Color.Transparent,
    uncheckedThumbColor = Color.White,
    uncheckedTrackColor = Color.LightGray,
    uncheckedBorderColor = Color.Transparent,
)
