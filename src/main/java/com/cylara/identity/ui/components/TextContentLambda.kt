/*
 * Wraps a string and a numeric kind in an object usable as composable content, and each invocation
 * renders the text with the component or style that kind picks. Kinds 0 to 3 and 6 delegate to
 * other composables, kinds 4 and 5 draw a styled label, and any other value falls back to a
 * one-line secondary label.
 */
package com.cylara.identity.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.cylara.identity.ui.kitchen.renderTitle
import com.cylara.identity.ui.screens.WhatsIncludedContent
import com.cylara.news.ui.compose.theme.bodyStyle
import com.cylara.news.ui.compose.theme.robotoFamily
import com.cylara.news.ui.forecast.hourly.StickyHeaderItem
import com.veldato.nbcots.nbcwashington.android.R

// kind selects which text content is rendered.
class TextContentLambda(
    private val text: String,
    private val kind: Int
) : @Suppress("ComposableLambdaParameterNaming")
/**
 * Implementing the composable function type lets an instance be passed wherever a composable () ->
 * Unit content slot is expected.
 */
@Composable (() -> Unit) {

    // The middle argument is not used.
    constructor(text: String, ignored: Int, kind: Int) : this(text, kind)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                UnsupportedImageMessage(text)
            }

            1 -> {
                PrimaryButton(text)
            }

            2 -> {
                renderTitle(text)
            }

            3 -> {
                WhatsIncludedContent(text)
            }

            // Large label: 20sp text on 24sp lines in greyscale011, with the style built on each
            // composition.
            4 -> {
                val labelStyle = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.g,
                    fontFamily = robotoFamily,
                    lineHeight = 24.sp
                )
                Text(
                    text = text,
                    color = colorResource(R.color.greyscale011),
                    style = labelStyle,
                )
            }

            // Smaller variant of kind 4: 14sp text on 22sp lines in greyscale007.
            5 -> {
                val labelStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.g,
                    fontFamily = robotoFamily,
                    lineHeight = 22.sp
                )
                Text(
                    text = text,
                    color = colorResource(R.color.greyscale007),
                    style = labelStyle,
                )
            }

            6 -> {
                StickyHeaderItem(text)
            }

            else -> {
                // Reached for any other kind, e.g. 7 or -1; long text is cut to one line that ends
                // in an ellipsis.
                Text(
                    text = text,
                    color = colorResource(R.color.labelColorSecondary),
                    style = bodyStyle(MaterialTheme.typography),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
