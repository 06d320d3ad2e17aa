/*
 * Thin wrappers around Material3 Text, each fixing one theme text style and passing through a
 * modifier, text and colour. Most cap text at one line with an ellipsis. HeaderText and
 * ColoredText leave the line count unlimited, and AlignedText lets the caller set both the line
 * cap and the alignment.
 */
package com.cylara.news.ui.compose.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.displayStyle
import com.cylara.news.ui.compose.theme.footnoteStyle
import com.cylara.news.ui.compose.theme.headlineStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.ui.compose.theme.titleSmallStyle

/**
 * Modifier has no default here, so every caller must pass one; the 32sp display style has no line
 * cap.
 */
@Composable
fun HeaderText(
    modifier: Modifier,
    text: String,
    color: Color,
) = Text(
    modifier = modifier,
    text = text,
    color = color,
    style = MaterialTheme.typography.displayStyle(),
)

/**
 * Uses the 24sp headline style with its wide letter spacing, and any overflow past one line is cut
 * with an ellipsis.
 */
@Composable
fun SubheaderText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) = Text(
    modifier = modifier,
    text = text,
    color = color,
    style = MaterialTheme.typography.headlineStyle(),
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
)

/**
 * The color argument, Black by default, wins over the colour primaryLabelStyle reads from
 * resources, since Text falls back to the style colour only when color is unspecified.
 */
@Composable
fun ColoredText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Black,
) = Text(
    modifier = modifier,
    text = text,
    color = color,
    style = MaterialTheme.typography.primaryLabelStyle(),
)

/**
 * Uses the 14sp body style, which keeps platform font padding, so single-line rows may sit taller
 * than the same size in other styles.
 */
@Composable
fun SecondaryText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Black,
) = Text(
    modifier = modifier,
    text = text,
    color = color,
    style = MaterialTheme.typography.bodyMediumStyle(),
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
)

/**
 * This is the only wrapper exposing maxLines and textAlign. Raising maxLines allows multi-line
 * footnotes, but overflow still ends in an ellipsis.
 */
@Composable
fun AlignedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) = Text(
    modifier = modifier,
    text = text,
    color = color,
    textAlign = textAlign,
    style = MaterialTheme.typography.footnoteStyle(),
    maxLines = maxLines,
    overflow = TextOverflow.Ellipsis,
)

/**
 * titleSmallStyle is the theme extension built on arthouse, not the publico titleSmall slot of the
 * Material typography.
 */
@Composable
fun LabelText(
    modifier: Modifier,
    text: String,
    color: Color,
) = Text(
    modifier = modifier,
    text = text,
    color = color,
    style = MaterialTheme.typography.titleSmallStyle(),
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
)
