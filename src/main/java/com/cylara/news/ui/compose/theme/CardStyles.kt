package com.cylara.news.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The app's colours of the theme around the caller (LocalNBCUColors), as the article cards read them.
 */
@Composable
fun customColors(): NBCUColors = LocalNBCUColors.current

/**
 * Background of the title box under a card's picture, the same grey as the portrait card's boxes.
 */
@Composable
fun NBCUColors.titleBackground(): Color = colorResource(R.color.greyscale001)

/**
 * Title under a portrait video card.
 */
fun Typography.cardTitleStyle() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = robotoFamily,
    lineHeight = 18.sp
)

/**
 * Duration on a card's badge: the line height keeps the text inside the 14 dp badge.
 */
fun Typography.badgeTextStyle() = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = robotoFamily,
    lineHeight = 14.sp
)
