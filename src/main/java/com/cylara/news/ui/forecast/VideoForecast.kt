/*
 * Shows a card with a video forecast image whose play button loads the video into a player
 * fragment inside the given fragment's child fragment manager. One remembered boolean links the
 * pieces: the play click sets it, and video completion, disposal and closing clear it. The image
 * section reads it. Player state updates fill in the caption and share URL and, while playing,
 * record a stream start. Close and navigation events from the weather view model remove the player
 * fragment.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.ShareContent
import com.cylara.news.player.VideoCompletionListener
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.weather.video.VideoUiModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun VideoForecast(
    fragment: Fragment,
    videoItem: VideoUiModel,
    modifier: Modifier,
    viewModel: ComposeWeatherViewModel,
) {
    // Passing the fragment makes it the view model's owner, so the player view model is scoped to
    // that fragment, not to the nearest composition owner.
    val playerViewModel: PlayerFragmentViewModel = hiltViewModel(fragment)
    val fragmentManager = fragment.childFragmentManager
    // Remembered across recompositions. It is handed to closePlayerFragment as the MutableState
    // itself, so that function can clear it from outside this composable.
    var isPlayingState = remember { mutableStateOf(false) }

    // Keyed on the LiveData instance, so collection restarts only if that object changes.
    // collectLatest cancels work for an older value once a newer one arrives, and null values,
    // which closePlayerFragment sets, are skipped.
    LaunchedEffect(playerViewModel.playerStateLive) {
        playerViewModel.playerStateLive.asFlow().collectLatest { smilContent ->
            val video = videoItem.video
            if (smilContent != null) {
                smilContent.video?.let { smilVideoDetails ->
                    video.caption = smilVideoDetails.title.orEmpty()
                    playerViewModel.shareManager.generateShareUrl(
                        ShareContent(
                            video.url.toString(),
                            video.title,
                            video.subtitle,
                            video.featuredImage?.large.toString(),
                            video.networkObjectID.toString(),
                        ),
                    )
                    // A stream start is recorded only after a play tap. A value the LiveData
                    // replays when collection begins, before any tap, updates the caption and
                    // share URL but is not tracked.
                    if (isPlayingState.value) {
                        playerViewModel.trackStreamStart(
                            smilContent,
                            videoItem.video,
                            false,
                            false,
                            Template.WEATHER_LANDING,
                            ContinuousPlay.FIRST_PLAY,
                            ContentType.WEATHER,
                        )
                    }
                }
            }
        }
    }

    // Only a false emission closes the player. A true emission is ignored.
    LaunchedEffect(viewModel.closeEvents) {
        viewModel.closeEvents.collectLatest { isClosed ->
            if (isClosed.not()) {
                closePlayerFragment(
                    fragmentManager = fragmentManager,
                    playerViewModel = playerViewModel,
                    isPlayingState = isPlayingState,
                )
            }
        }
    }

    // Every navigation event closes the player, whatever route it carries.
    LaunchedEffect(viewModel.navigationEvents) {
        viewModel.navigationEvents.collectLatest { navRoutes ->
            closePlayerFragment(
                fragmentManager = fragmentManager,
                playerViewModel = playerViewModel,
                isPlayingState = isPlayingState,
            )
        }
    }

    // With a Unit key this runs once, when the composable leaves composition. It clears the flag
    // but does not remove the player fragment.
    DisposableEffect(Unit) {
        onDispose {
            isPlayingState.value = false
        }
    }

    // Built by joining the two string resources with a single space, for example "Play" and
    // "Button" become "Play Button".
    val playerContentDescription = "${stringResource(R.string.play)} ${stringResource(R.string.button)}"
    BasicCard(
        modifier = modifier,
        header = { Text(text = stringResource(R.string.video_forecast), modifier = Modifier.padding(16.dp), color = colorResource(R.color.labelColorPrimary)) },
    ) {
        Column {
            // The video's large image, its title as the caption.
            videoItem.let { image ->
                ForecastImageSection(
                    src = image.largeImage,
                    caption = image.title,
                    isPlayingState = isPlayingState.value,
                    playerIcon = R.drawable.play_icon,
                    playerContentDescription = playerContentDescription,
                    onPlayClick = {
                        isPlayingState.value = true

                        playerViewModel.loadPlayer(
                            videoItem.video,
                            null,
                            fragment,
                            playerViewModel.shareManager,
                            null,
                            object : VideoCompletionListener {
                                // On completion only the flag is reset, so the image section shows
                                // again while the player fragment stays attached.
                                override fun onVideoComplete() {
                                    isPlayingState.value = false
                                }
                            },
                        )
                        playerViewModel.addAndShowLivePlayerFragment(
                            fragment,
                            fragmentManager.beginTransaction(),
                        )
                    },
                )
            }
        }
    }
}

@Composable
fun VideoForecastWithChanged(
    fragment: Fragment,
    modifier: Modifier,
    videoItem: VideoUiModel,
    viewModel: ComposeWeatherViewModel,
) {
    // Only reorders the arguments to match VideoForecast's parameter order.
    VideoForecast(fragment, videoItem, modifier, viewModel)
}

/** Removes the weather player fragment, if it is shown, and resets the playing state. */
fun closePlayerFragment(
    fragmentManager: FragmentManager,
    playerViewModel: PlayerFragmentViewModel,
    isPlayingState: MutableState<Boolean>,
) {
    // The safe cast gives null if no fragment has this tag or it is not a PlayerFragment. In that
    // case nothing happens and the playing flag is left unchanged.
    val fragment =
        fragmentManager.findFragmentByTag("weather_player") as? PlayerFragment
    fragment?.let { playerFragment ->
        playerFragment.pausePlayback()
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(playerFragment)
        // commit schedules the removal rather than running it at once.
        fragmentTransaction.commit()
        // The flag is reset before the player state is cleared. The null then reaches
        // VideoForecast's collector, which skips it, so stale content cannot trigger another
        // stream-start event.
        isPlayingState.value = false

        // Clear the loaded content
        playerViewModel.playerStateLive.value = null
    }
}
