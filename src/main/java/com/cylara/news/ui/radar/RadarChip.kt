/*
 * Draws one radar chip as a pill-shaped row: an icon, a label with an optional upper-cased
 * sub-label, and an optional down arrow. Label, sub-label and arrow share one colour, which
 * switches to the link colour when chip.highlight is set. Tapping the row hands the same chip back
 * through onClick, with no press indication.
 */
package com.cylara.news.ui.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.AlignedText
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun RadarChip(
    chip: RadarChipInfo,
    onClick: (RadarChipInfo) -> Unit
) {
    // Example: highlight true gives linkLight for the text and arrow; false gives
    // labelColorPrimary.
    val color = colorResource(if (chip.highlight) R.color.linkLight else R.color.labelColorPrimary)
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier.background(colorResource(id = R.color.greyscale001), shape = RoundedCornerShape(100))
            .padding(horizontal = 10.dp)
            .height(36.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(chip) }
            )
    ) {
        Image(
            painter = painterResource(id = chip.icon),
            contentDescription = null,
            colorFilter = if (chip.highlightIcon) ColorFilter.tint(color) else null,
            modifier = Modifier.size(chip.iconSize)
        )
        Column(verticalArrangement = Arrangement.Top, 
            horizontalAlignment = Alignment.Start) {
            AlignedText(text = stringResource(id = chip.labelResId), color = color)
            // A null or empty sub-label adds no second line; "rain" is shown as "RAIN".
            chip.subLabelText?.takeIf { it.isNotEmpty() }?.let {
                AlignedText(text = it.uppercase(), color = color)
            }
        }
        // The arrow is always tinted, whatever highlightIcon says.
        if (chip.showDownArrow) {
            Image(
                painter = painterResource(id = R.drawable.ic_down_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
