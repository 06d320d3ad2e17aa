package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import coil3.compose.AsyncImage
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A video's image ([src]) with the [playerIcon] play button over it, and its [caption]. The box
 * holds the weather player's container, which the player fills once playing; until then the image
 * and the button cover it.
 */
@Composable
fun ForecastImageSection(
    src: String,
    caption: String,
    isPlayingState: Boolean,
    playerIcon: Int,
    playerContentDescription: String,
    onPlayClick: () -> Unit
) {
    // A full-width 16:9 box; at 360 dp wide it is 202.5 dp tall.
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        // The container stays composed whether or not the video plays, so it exists under the
        // fixed id R.id.weather_player before the player is placed in it.
        AndroidView({ FragmentContainerView(it).apply { id = R.id.weather_player } }, Modifier.fillMaxSize())
        // Once playing, the image and the button leave the composition and the player shows
        // through.
        if (!isPlayingState) {
            AsyncImage(src, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Only the 48 dp icon takes taps; the image around it does not.
            Image(
                painterResource(playerIcon),
                playerContentDescription,
                Modifier.align(Alignment.Center).size(48.dp).clickable(onClick = onPlayClick)
            )
        }
    }
    // The caption sits below the box, outside the 16:9 area.
    Text(caption, Modifier.padding(16.dp), color = colorResource(R.color.labelColorPrimary))
}
