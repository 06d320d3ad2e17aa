/*
 * Builds an "available on" block from a FastAvailableOn: a heading, then one centered row of
 * platform logos from its sub-items, then a 30dp gap. AvailableOnSection works out one logo width
 * from the screen width and a layout mode, and SubItemLogo draws each logo at that width. Wide
 * mode caps the width at a page-width dimension, allows six logos per row instead of five, and
 * uses a larger heading. When subItems is null, nothing is drawn.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.SubItem
import com.cylara.news.ui.compose.theme.robotoFamily
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun AvailableOnSection(
    availableOn: FastAvailableOn,
    isWide: Boolean,
) {
    val configuration = LocalConfiguration.current

    // Usable width in dp. Wide mode takes the smaller of the screen width and fast_page_width.
    // Other modes take the full screen width.
    val size: Float = if (isWide) {
        if (configuration.screenWidthDp < dimensionResource(id = R.dimen.fast_page_width).value) {
            configuration.screenWidthDp.toFloat()
        } else {
            dimensionResource(id = R.dimen.fast_page_width).value
        }
    } else configuration.screenWidthDp.toFloat()

    // Horizontal space not available to the logos
    val totalPadding = 96
    // The divisor depends only on the mode, not on how many logos there are. So with fewer logos
    // each one keeps the same width and the row is centered instead of spread out.
    val maxLogosCount = if (isWide) 6.toFloat() else 5.toFloat()
    // Examples: a wide layout on a 400dp screen with a 600dp page width gives (400 - 96) / 6 ≈
    // 50.7dp. A narrow 360dp screen gives (360 - 96) / 5 = 52.8dp.
    val logoWidth = (size - totalPadding) / maxLogosCount

    availableOn.subItems?.let { logos ->
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.available_on),
                modifier = Modifier
                    .padding(
                        top = 40.dp,
                        bottom = dimensionResource(id = R.dimen.available_on_text_bottom_padding)
                    ),
                color = colorResource(id = R.color.grey1),
                overflow = TextOverflow.Ellipsis,
                style = if (isWide) {
                    TextStyle(
                        fontFamily = robotoFamily,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )
                } else {
                    TextStyle(
                        fontFamily = robotoFamily,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )
                }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start= 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
                // Sub-items with a null or empty image are skipped, so they take no space in the
                // row.
                logos.forEach { it ->
                    if (!it.getImage().isNullOrEmpty()) {
                        SubItemLogo(logo = it, logoWidth)
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))

        }
    }
}
/**
 * Draws one logo inside a box of fixed width and a height from platform_logo_height. The Box adds
 * 8dp on each side, outside the given width.
 */
@Composable
fun SubItemLogo(logo: SubItem, width: Float) {
    Box(modifier = Modifier
        .padding(start= 8.dp, end = 8.dp)
        ){
        Column(
            modifier = Modifier
                .width(width.dp)
                .height(dimensionResource(id = R.dimen.platform_logo_height)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // ContentScale.Fit scales the image to fit inside the box, keeping its aspect ratio
            // and centering it. The content description falls back to an empty string when the
            // title is null.
            AsyncImage(
                model = logo.getImage(),
                contentDescription = logo.getTitle()?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
}
}
