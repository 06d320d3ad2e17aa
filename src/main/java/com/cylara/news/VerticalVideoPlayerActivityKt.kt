/*
 * Draws the vertical video player's UI. InfinitePager sets up a VerticalPager over the view
 * model's playlist, starting at the clamped position. It reports each page change as an up or down
 * swipe, and locks scrolling while the shared close flag is set. Each page goes to
 * VerticalPlayerPageContent. VerticalVideoPlayerScreen copies the screen size and list into the
 * view model on every composition and reloads the video when the page index changes. It then
 * passes loading, error and control callbacks to VerticalPlayerScreen. VerticalErrorPage and
 * LoadingIndicator are full-screen black states used as those slots.
 */
package com.cylara.news

import android.graphics.Point
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.network.model.Video
import com.cylara.news.player.VerticalPlayerScreen
import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.ui.model.VideoPlayList
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A black full-screen error page with an icon, a centred message that defaults to the generic
 * string resource, and a retry button. VerticalVideoPlayerScreen uses it as its error slot.
 */
@Composable
fun VerticalErrorPage(
    message: String = stringResource(R.string.something_went_wrong),
    onRetryClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black))
            .padding(horizontal = dimensionResource(com.veldato.nbcots.nbcwashington.android.R.dimen.vertical_video_error_page_padding)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(com.veldato.nbcots.nbcwashington.android.R.drawable.error_icon),
                contentDescription = "Error Icon",
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = 24.dp),
                color = colorResource(com.cyratra.android.R.color.white),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.primaryLabelStyle(),
            )
            // The interaction source is remembered so it survives recomposition; with indication
            // set to null, tapping retry shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Background and border come before clickable and the fixed size, so the whole 279 by
            // 48 dp rounded outline is the touch target.
            Box(
                modifier = Modifier
                    .padding(top = 64.dp)
                    .background(
                        color = colorResource(R.color.black),
                        shape = RoundedCornerShape(24.dp),
                    )
                    .border(
                        width = 2.dp,
                        color = colorResource(com.cyratra.android.R.color.white),
                        shape = RoundedCornerShape(24.dp),
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onRetryClicked,
                    )
                    .height(48.dp)
                    .width(279.dp),
                contentAlignment = Alignment.Center,
            ) {
                ColoredText(
                    text = stringResource(R.string.retry),
                    color = colorResource(com.cyratra.android.R.color.white),
                )
            }
        }
    }
}

@Composable
fun InfinitePager(model: VerticalPlayerViewModel, onCloseClick: (String) -> Unit) {
    val payload = model.verticalVideosList
    // Same clamp as the activity, which finishes on an empty list, so items is never empty here.
    val safeStartIndex = payload.position.coerceIn(0, payload.items.size - 1)
    // Keyed on list size and start index, the page survives recreation while both stay the same,
    // and is computed again if either changes. For example, position 7 with 5 items starts on page
    // 4.
    val initialPage = rememberSaveable(payload.items.size, safeStartIndex) { safeStartIndex }
    // The page count lambda reads the playlist's size, so the pager always has exactly one page
    // per item.
    val pagerState = rememberPagerState(initialPage = initialPage) { payload.items.size }

    // Track the previous page for swipe direction detection
    val previousPage = remember { mutableIntStateOf(pagerState.currentPage) }
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        if (currentPage != previousPage.intValue) {
            // A move from page 2 to 3 is SWIPE_UP, and 3 to 1 is SWIPE_DOWN. A jump of several
            // pages still counts as a single swipe.
            val direction = if (currentPage > previousPage.intValue) {
                SwipeDirection.SWIPE_UP
            } else {
                SwipeDirection.SWIPE_DOWN
            }
            model.analyticsManager.trackSwipe(
                ActionModule.PAGE_SWIPE,
                direction,
                Template.VIDEO_VERTICAL,
            )
            // Updated after tracking, so the next page change is compared with this one.
            previousPage.intValue = currentPage
        }
    }

    // Swiping is disabled while this is set
    val isCloseVisible = remember { mutableStateOf(false) }

    // Every page gets the same pager state, playlist and close flag. If a page sets that flag,
    // scrolling locks for the whole pager.
    VerticalPager(
        state = pagerState,
        userScrollEnabled = !isCloseVisible.value,
    ) { page ->
        VerticalPlayerPageContent(
            page = page,
            videos = payload,
            pagerState = pagerState,
            playerViewModel = model,
            onCloseClick = onCloseClick,
            closeVisible = isCloseVisible,
        )
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The empty clickable takes taps so they don't reach the content under the black overlay while
    // the 110 dp spinner is shown.
    Box(
        modifier = modifier
            .clickable(onClick = {})
            .fillMaxSize()
            .background(colorResource(id = R.color.black)),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center).size(110.dp),
            color = colorResource(id = R.color.linkBlue),
            strokeWidth = 8.dp,
        )
    }
}

/**
 * Runs on every composition of a page. Size and list are written into the view model each time,
 * while the reload depends on the index check below.
 */
@Composable
fun VerticalVideoPlayerScreen(
    video: Video,
    videoList: VideoPlayList,
    screenSize: Point,
    currentIndex: Int,
    onCloseClick: (Boolean) -> Unit,
    playerViewModel: VerticalPlayerViewModel,
    modifier: Modifier = Modifier,
) {
    // Keep the view model in sync with the shown page
    playerViewModel.playerSize = screenSize
    playerViewModel.verticalVideosList = videoList

    val previousIndex = playerViewModel.currentIndex
    // The new index is stored before trackPartialCompletion and reloadVideo run. Because of that,
    // later recompositions for the same page skip this block. For example, stored 2 and current 3
    // updates to 3, tracks and reloads; the next pass with 3 does nothing.
    if (previousIndex != currentIndex && currentIndex != previousIndex) {
        playerViewModel.currentIndex = currentIndex
        playerViewModel.trackPartialCompletion()
        playerViewModel.reloadVideo()
    }

    // Retry reloads the current video without changing the index, so no partial completion is
    // tracked.
    val errorContent: @Composable () -> Unit = {
        VerticalErrorPage(onRetryClicked = { playerViewModel.reloadVideo() })
    }

    // Stable callbacks to prevent unnecessary recompositions: a control's index and its state
    // before the click (0 play/pause, 1 mute, 2 captions).
    val onControls = remember(playerViewModel) {
        { control: Int, before: Boolean ->
            when (control) {
                // Play/pause sets playWhenReady to the opposite of the state before the click. If
                // the wrapper has no player, nothing happens.
                0 -> playerViewModel.videoProcessor.exoPlayerWrapper.player?.playWhenReady = !before
                // Mute passes the inverted state as the first flag to setTrackingFlags, with false
                // as the second. Any index other than 0 or 1 toggles closed captions.
                1 -> playerViewModel.setTrackingFlags(!before, false)
                else -> playerViewModel.videoProcessor.toggleClosedCaptions()
            }
        }
    }

    // Arguments are positional: the loading slot, the error slot, the remembered control callback,
    // and an empty lambda last.
    VerticalPlayerScreen(
        playerViewModel,
        onCloseClick,
        modifier.fillMaxSize(),
        { LoadingIndicator() },
        errorContent,
        onControls,
        { },
    )
}
