/*
 * Draws one tappable gallery slide card. The card is a fixed-size box with rounded corners. Its
 * thumbnail loads asynchronously under a dark gradient, and a caption with an expand icon runs
 * along the bottom edge. The caller passes the slide's UI data with its position and gallery, and
 * gets both back through onClick on a tap. The caption is also the card's only accessibility
 * description, and the caption's text style depends on whether the device is a tablet.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

/**
 * index and gallery are not used for drawing. They are handed back unchanged through onClick so
 * the caller knows which slide of which gallery was tapped, and gallery may be null.
 */
@Composable
fun GallerySlideCard(
    mapData: GallerySlideUiModel,
    index: Int,
    onClick: (Int, Gallery?) -> Unit,
    gallery: Gallery?
) {
    Box(
        modifier = Modifier
            .clickable {
                onClick(index, gallery)
            }
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the image, text and icon inside the
                // card, so a screen reader announces the whole card once, using only the caption.
                contentDescription = mapData.caption
            }
            .width(dimensionResource(R.dimen.map_card_width_size))
            .height(dimensionResource(R.dimen.map_card_height_size))
            .clip(RoundedCornerShape(4)),
        contentAlignment = Alignment.BottomStart
    ) {
        // The image fills the card's width, and ContentScale.Fit scales the whole picture without
        // cropping it. The placeholder drawable shows until the thumbnail has loaded.
        AsyncImage(
            model = mapData.thumbnail,
            contentDescription = mapData.caption,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            placeholder = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.Fit
        )

        // Gradient overlay for caption readability
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0f, 0f, 0f, 0.8f) // 80% opacity
                        )
                    )
                )
        )

        // Caption text at the bottom start, full width
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {

            // Tablets get the larger primary label style and other devices get body medium. Both
            // styles come from theme extension functions on the typography.
            val style = if (MarketUtils.isTablet()) {
                MaterialTheme.typography.primaryLabelStyle()
            } else {
                MaterialTheme.typography.bodyMediumStyle()
            }

            // weight(1f) gives the caption all the width left after the 32 dp icon and its 6 dp
            // gap. Long captions stop at two lines and end with an ellipsis.
            Text(
                text = mapData.caption,
                color = colorResource(R.color.primaryDark),
                style = style,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_expand_map_gallery),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
