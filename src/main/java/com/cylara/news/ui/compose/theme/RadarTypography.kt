package com.cylara.news.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Captions under the radar's transparency slider. */
fun Typography.subheadStyle() = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    lineHeight = 16.sp
)

/** Labels of the radar scrubber's time-frame toggles. */
fun Typography.toggleLabelStyle() = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = robotoFamily,
    lineHeight = 14.sp
)
