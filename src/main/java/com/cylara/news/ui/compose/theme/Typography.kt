/*
 * Defines the app's font families and text styles. A Material Typography overrides only
 * headlineLarge and titleSmall. Most styles are Typography extensions that ignore their receiver
 * and build a new TextStyle on each call, so MaterialTheme.typography.x() gives the same result
 * whatever typography is installed. The two composable styles read a colour resource from the
 * current context; the rest set no colour, leaving it to the caller or Text.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Two fonts here share FontWeight.Normal, since the first entry takes the default weight, so a
 * Normal request is resolved between them by FontFamily matching. A Bold request gets the black
 * file.
 */
internal val arthouseFamily = FontFamily(
    Font(R.font.arthouse_owned_regular),
    Font(R.font.arthouse_owned_regular_bold, weight = FontWeight.Normal),
    Font(R.font.arthouse_owned_black, weight = FontWeight.Bold),
    Font(R.font.arthouse_owned_ultra_bold_normal, weight = FontWeight.ExtraBold),
    Font(R.font.arthouse_owned_medium_normal, weight = FontWeight.Medium),
    Font(R.font.arthouse_owned_regular_semi_bold, weight = FontWeight.SemiBold),
)

/**
 * Both faces register as Normal weight, so a request for any other weight falls back through
 * Compose's font matching.
 */
internal val publicoFamily = FontFamily(
    Font(R.font.publico_headline_web_regular),
    Font(R.font.publico_headline_web_regular_bold, weight = FontWeight.Normal),
)

/**
 * The regular and regular_bold files both register as Normal; only Medium maps to a distinct face.
 */
internal val robotoFamily = FontFamily(
    Font(R.font.roboto_regular_normal),
    Font(R.font.roboto_medium_normal, weight = FontWeight.Medium),
    Font(R.font.roboto_regular_bold, weight = FontWeight.Normal),
)

/**
 * Has a single Medium face, used only by labelSmallStyle.
 */
private val robotoMonoFamily = FontFamily(
    Font(R.font.roboto_mono_medium, weight = FontWeight.Medium),
)

/**
 * Every other slot keeps Material's default style; the two overridden slots use publico.
 */
internal val typography = Typography(
    headlineLarge = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = publicoFamily,
        lineHeight = 32.sp,
    ),
    titleSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = publicoFamily,
        lineHeight = 18.sp,
    ),
)

fun Typography.overlineStyle() = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = robotoFamily,
    lineHeight = 14.sp
)

/**
 * Letter spacing scales with size: 0.12em at 12sp is about 1.44sp between characters.
 */
fun Typography.captionStyle() = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = robotoFamily,
    letterSpacing = (0.12).em,
    lineHeight = 18.sp
)

fun Typography.bodyStyle() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = robotoFamily,
    lineHeight = 20.sp
)

fun Typography.bodyLargeStyle() = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = robotoFamily,
    lineHeight = 22.sp
)

/**
 * Line height equals font size at 11sp, so the line has no extra leading. Spacing of 0.11em is
 * about 1.21sp.
 */
fun Typography.labelSmallStyle() = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = robotoMonoFamily,
    letterSpacing = (0.11).em,
    lineHeight = 11.sp
)

fun Typography.displayStyle() = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    lineHeight = 32.sp
)

/**
 * A spacing of 0.48em at 24sp is about 11.5sp per character, far wider than the other styles.
 */
fun Typography.headlineStyle() = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    letterSpacing = (0.48).em,
    lineHeight = 24.sp
)

/**
 * Composable only because it reads labelColorPrimary from resources, and the colour is resolved
 * again on every call.
 */
@Composable
fun Typography.primaryLabelStyle(): TextStyle  {
    val context = LocalContext.current
    val res = context.resources
    // A null theme means theme attributes are not applied when resolving the colour.
    val labelColor =  Color(res.getColor(R.color.labelColorPrimary, null))
    return TextStyle(
        color = labelColor,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = arthouseFamily,
        lineHeight = 24.sp
    )
}

/**
 * This is the only style that sets includeFontPadding, keeping the platform's extra font padding
 * above and below the text.
 */
fun Typography.bodyMediumStyle() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    letterSpacing = (0.14).em,
    lineHeight = 18.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

fun Typography.footnoteStyle() = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    lineHeight = 14.sp
)

/**
 * Shares its name with Material's titleSmall slot but ignores it, building an arthouse Medium
 * style instead of the publico slot style.
 */
fun Typography.titleSmallStyle() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = arthouseFamily,
    letterSpacing = (0.14).em,
    lineHeight = 18.sp
)

fun Typography.titleLargeStyle() = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    lineHeight = 20.sp
)

/**
 * Uses the same 14sp size and 0.14em spacing as titleSmallStyle, but with roboto and a 20sp line
 * height.
 */
fun Typography.labelLargeStyle() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = robotoFamily,
    letterSpacing = (0.14).em,
    lineHeight = 20.sp
)

fun Typography.titleMediumStyle() = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = robotoFamily,
    lineHeight = 20.sp
)

/**
 * Label style for text that acts as a link; the color is read from resources like
 * primaryLabelStyle.
 */
@Composable
fun linkLabelStyle(): TextStyle {
    // Not a Typography extension, so it is called directly. It matches primaryLabelStyle in size,
    // weight, family and line height; only the colour resource differs.
    val res = LocalContext.current.resources
    return TextStyle(
        color = Color(res.getColor(R.color.labelColorLink, null)),
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = arthouseFamily,
        lineHeight = 24.sp
    )
}

/**
 * Row text of the ten-day forecast list: day label, precipitation and temperatures.
 */
fun Typography.forecastRowText() = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = arthouseFamily,
    lineHeight = 16.sp
)

/**
 * Headline of a ten-day condition card.
 */
fun Typography.headlineWeatherMedium() = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = arthouseFamily,
    lineHeight = 20.sp
)

/**
 * Hourly values of a ten-day condition card.
 */
fun Typography.headlineHourly() = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = arthouseFamily,
    lineHeight = 18.sp
)
