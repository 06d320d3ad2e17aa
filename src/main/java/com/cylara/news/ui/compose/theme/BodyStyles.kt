/*
 * Each getter builds a new TextStyle on every read; all three share 14 sp Roboto at a 20 sp line
 * height.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Body text of the weather pages in the three weights they use. */
val Typography.bodyRegular: TextStyle
    get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = robotoFamily, lineHeight = 20.sp)

/**
 * Same size and line height as bodyRegular, but bold.
 */
val Typography.bodyHeavy: TextStyle
    get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = robotoFamily, lineHeight = 20.sp)

/**
 * The semibold weight, between the regular and bold styles.
 */
val Typography.bodyRegularSemibold2: TextStyle
    get() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = robotoFamily, lineHeight = 20.sp)
