/*
 * Draws one selectable graph-type pill: a fully rounded background that holds the type's icon and
 * its label. The selected flag chooses the background color, and it also chooses one content color
 * that tints the icon and colors the text. A tap reports the pill's own type through the callback.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.SecondaryText
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun HourlyGraphPill(
    graphType: HourlyGraphType,
    selected: Boolean,
    onGraphSelected: (HourlyGraphType) -> Unit
) {
    // Remembered so the same source survives recomposition. It is passed to clickable together
    // with a null indication, so taps draw no ripple or other press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // One color resource drives both the icon tint and the label, so the two always switch
    // together when selection changes.
    val content =
        if (selected) {
            R.color.primaryDark
        } else {
            R.color.labelColorSecondary
        }
    Box(
        modifier =
            Modifier
                // use null indication to override material ripple
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onGraphSelected(graphType)
                }
                .background(
                    color =
                        colorResource(id = if (selected) R.color.linkLight else R.color.greyscale003),
                    shape = RoundedCornerShape(100),
                )
    ) {
        Row(
            modifier =
                Modifier
                    .padding(
                        horizontal = 10.dp,
                        vertical = 7.dp,
                    ),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = graphType.icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = colorResource(id = content)),
            )
            SecondaryText(
                text = stringResource(id = graphType.labelResId),
                color = colorResource(id = content)
            )
        }
    }
}
