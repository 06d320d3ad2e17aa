/*
 * Draws a lead video thumbnail that fills its space and is cropped to it, with an optional play
 * icon on top, and makes the whole area one tap target. The thumbnail comes from a Coil
 * AsyncImagePainter the caller has already built, so image loading happens outside this function.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun LeadVideoPlayOverlay(
    painter: AsyncImagePainter,
    playIcon: Painter? = painterResource(R.drawable.lead_video_play_icon),
    alignment: BiasAlignment = Alignment.Center as BiasAlignment,
    onClick: () -> Unit
) {
    // The click covers the whole box, thumbnail and icon alike, so there is no separate handler
    // for the icon.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = stringResource(com.veldato.nbcots.nbcwashington.android.R.string.play),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Passing null for playIcon shows the bare thumbnail; the 16dp padding keeps the icon off
        // the edges when it is aligned to a corner.
        if (playIcon != null) {
            Image(
                painter = playIcon,
                contentDescription = stringResource(R.string.play),
                modifier = Modifier
                    .align(alignment)
                    .padding(16.dp)
            )
        }
    }
}
