package com.cylara.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.cylara.news.network.model.Video
import com.cylara.news.ui.model.VideoPlayList
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

/**
 * VerticalPlayerPageContent displays the close button
 * along with the video player or the teaser image.
 */
@Composable
fun PagerScope.VerticalPlayerPageContent(
    page: Int,
    videos: VideoPlayList,
    pagerState: PagerState,
    playerViewModel: VerticalPlayerViewModel,
    onCloseClick: (String) -> Unit,
    closeVisible: MutableState<Boolean>,
) {
    val items = videos.items
    // Pages wrap around the playlist, so a page number past the end maps back onto it; with
    // five items, page 7 shows item 2. An empty playlist makes this a division by zero.
    val index: Int = page % items.size
    val video: Video = items[index] as Video
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the settled current page builds a player and its view model; every other page gets
        // the lighter teaser image.
        if (pagerState.currentPage == page) {
            // The setter that drives close-button visibility is built once, so recompositions
            // reuse the same instance.
            val onVisibilityChanged = remember { { visible: Boolean -> closeVisible.value = visible } }
            val model = hiltViewModel<VerticalPlayerViewModel>()
            VerticalVideoPlayerScreen(
                video,
                playerViewModel.verticalVideosList,
                playerViewModel.playerSize,
                index,
                onVisibilityChanged,
                model,
            )
        } else {
            Timber.d("fjf showTeaserImg ${pagerState.currentPage} $page")
            TeaserImage()
        }
        // The close button is drawn after the player or teaser in the same box, so it sits on top
        // at the aligned corner; it hands on the video's path.
        IconButton(
            onClick = { onCloseClick(video.path ?: "") },
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = dimensionResource(R.dimen.vertical_video_close_icon_start_padding),
                    top = dimensionResource(R.dimen.vertical_video_close_icon_top_padding),
                )
                .size(dimensionResource(R.dimen.vertical_video_close_Button_size))
                .background(colorResource(R.color.overlay50), RoundedCornerShape(50)),
        ) {
            Icon(painterResource(R.drawable.ic_vv_close_white), contentDescription = "Close", tint = Color.White)
        }
    }
}

/** A page that is not the current one: a plain black page until it settles. */
@Composable
fun TeaserImage(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().background(colorResource(R.color.black)))
}
