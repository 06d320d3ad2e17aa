/*
 * Builds the vertical video screen from the view model's state flow: a loading view, an error
 * view, an ad screen, or the video with its overlay. VideoContent draws the player, captions and
 * controls, and sizes them around the measured height of PlayerOverlay, which holds the title and
 * SeekBar. SeekBar and SeekBarPlayerListener share seek state: a drag sets the seeking flag and
 * progress, release records a target and seeks, and the listener clears both once the player is
 * ready near the target. Lifecycle effects start playback on resume and stop it on pause or
 * disposal.
 */
package com.cylara.news.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.network.model.Video
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.ErrorState
import com.cylara.news.player.state.Loading
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoState
import com.cylara.news.ui.compose.TimelineSlider
import com.cylara.news.ui.compose.timelineSliderColors
import com.cylara.news.ui.compose.theme.footnoteStyle
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.utils.ExoPlayerWrapper
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

/**
 * Slider and time labels for a video; slider values go straight to player.seekTo, which takes
 * milliseconds, so the range 0..video.length is read in those units.
 */
@Composable
internal fun SeekBar(
    video: Video,
    player: Player,
    completed: (Boolean) -> Unit
) {
    // True from the first drag change until SeekBarPlayerListener sees the player ready near the
    // seek target.
    val seeking = remember {
        mutableStateOf(false)
    }
    // Last position picked on the slider; it is passed, truncated to an Int, to the position state
    // below.
    val progress = remember {
        mutableFloatStateOf(0f)
    }
    // Re-keyed on the seeking flag and the dragged position so the shown position can follow a
    // drag; completed(true) is passed as its callback.
    val playerState = rememberRepeatingPlayerState(player, seeking.value, progress.floatValue.toInt()) { completed(true) }
    // Non-null only between slider release and the listener confirming the player reached it.
    val seekTarget = remember {
        mutableStateOf<Float?>(null)
    }

    // Keyed on the player, so a new player gets a fresh listener and the old one is removed
    // through SeekBarDisposable.
    DisposableEffect(player) {
        val listener = SeekBarPlayerListener(seekTarget, player, progress, seeking)
        player.addListener(listener)
        SeekBarDisposable(player, listener)
    }

    Column {
        // Example: releasing at 42500.7f stores that target and calls seekTo(42500).
        TimelineSlider(
            valueRange = 0F..video.length.toFloat(),
            currentValue = { playerState.position.toFloat() },
            {},
            onValueChange = { newValue, _, _ ->
                seeking.value = true
                progress.floatValue = newValue
            },
            onValueChangeFinished = {
                seekTarget.value = progress.floatValue
                player.seekTo(progress.floatValue.toLong())
            },
            16.dp,
            colors = timelineSliderColors(colorResource(R.color.grey5)),
            modifier = Modifier.padding(horizontal = 14.dp),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Destructures the two formatted strings into the left and right labels.
            val (position, length) = listOf(
                AnalyticsUtils.formatDuration(playerState.position),
                AnalyticsUtils.formatDuration(video.length)
            )
            Text(
                text = position,
                color = Color.White,
                style = MaterialTheme.typography.footnoteStyle().copy(fontSize = 16.sp)
            )
            Text(
                text = length,
                color = Color.White,
                style = MaterialTheme.typography.footnoteStyle().copy(fontSize = 16.sp)
            )
        }
        Spacer(Modifier.size(10.dp))
    }
}


/**
 * Chooses what to draw from the collected state; adPlaying is called with false during composition
 * for video and error states.
 */
@Composable
internal fun VerticalPlayerScreen(
    viewModel: VerticalPlayerViewModel,
    adPlaying: (Boolean) -> Unit,
    modifier: Modifier,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit,
    controls: (Int, Boolean) -> Unit,
    completed: (Boolean) -> Unit
) {
    // Loading is shown until the flow emits, and collection stops while the lifecycle is below
    // started.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle(Loading)
    Timber.d("fjf VPS state  $viewModel $state")
    // Keyed on Unit, so partial completion is tracked only once, when this screen leaves
    // composition.
    DisposableEffect(Unit) {
        SeekBarDisposeCallback(viewModel)
    }
    when (val st = state) {
        is AdRollState, is VideoState -> {
            // Both ad and video states carry a wrapper whose player must be non-null here, or this
            // throws.
            val exoPlayer: ExoPlayer = st.exoPlayer.player!!
            // Only video states get the resume and pause effect, so ad playback is not started or
            // stopped by it.
            if (st is VideoState) {
                // Each resume records a video start and plays; each pause or dispose stops playback.
                LifecycleResumeEffect(exoPlayer) {
                    viewModel.trackVideoStart(st)
                    exoPlayer.playWhenReady = true
                    VerticalPlayerPauseOrDispose(this, exoPlayer)
                }
            }
            // Box stacking lets the buffering spinner draw over the ad or video content.
            Box(modifier = modifier) {
                when (state) {
                    is AdRollState -> VerticalAdScreen(state = state as AdRollState, adPlaying = adPlaying, content = loading, model = viewModel)

                    is VideoState -> {
                        adPlaying(false)
                        VideoContent(state, controls, modifier, completed)
                    }

                    else -> {}
                }
                // Spinner centred at 30% of the box while a video state reports buffering.
                if ((state as? VideoState)?.buffering == true) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize(0.3f),
                        color = colorResource(R.color.linkBlue),
                        strokeWidth = 8.dp
                    )
                }
            }
        }

        is ErrorState -> {
            adPlaying(false)
            error()
        }

        else -> loading()
    }
}

/**
 * Lays out the video, the bottom fade, the play or pause flash, captions and controls inside the
 * screen's Box; bottomPadding ties them all to the overlay's measured height.
 */
@Composable
internal fun BoxScope.VideoContent(
    state: VideoPlayerState,
    controls: (Int, Boolean) -> Unit,
    modifier: Modifier,
    completed: (Boolean) -> Unit
) {
    val density = LocalDensity.current
    // Counts callbacks from ComposeExoPlayer; zero means none yet, so no button is shown.
    var sizeState by remember {
        mutableIntStateOf(0)
    }
    // Starts at zero, so on the first frame everything is laid out without bottom padding until
    // the overlay has been measured.
    var bottomPadding by remember {
        mutableStateOf(0.dp)
    }

    val vss = state as VideoState
    val wrapper: ExoPlayerWrapper = vss.exoPlayer
    // Wrapper player and video must both be non-null in a video state, or these lines throw.
    val exoPlayer: ExoPlayer = wrapper.player!!

    val video: Video = wrapper.video!!

    // Player sits centred above the overlay because of the bottom padding.
    ComposeExoPlayer(
        exoPlayer,
        {
            // Increments the counter before reporting the play state, so the keyed button below
            // restarts.
            sizeState++
            controls(0, exoPlayer.isPlaying)
        },
        Modifier
            .fillMaxHeight()
            .wrapContentWidth()
            .padding(bottom = bottomPadding)
            .align(Alignment.Center),
        0f
    )
    // Applied to PlayerOverlay, so its height drives bottomPadding.
    val controlsModifier = Modifier
        .onGloballyPositioned {
            // Converts pixels to dp with the current density; for example 300 px at density 2.0
            // gives 150.dp.
            bottomPadding = with(density) { it.size.height.toDp() }
        }

    // Dark fade behind the controls at the bottom of the video
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = bottomPadding)
            .background(
                Brush.verticalGradient(
                    0.92f to Color.Transparent,
                    0.94f to Color.Black.copy(alpha = 0.1f),
                    0.96f to Color.Black.copy(alpha = 0.35f),
                    0.98f to Color.Black.copy(alpha = 0.6f),
                    1f to Color.Black
                )
            )
            .align(Alignment.BottomCenter)
    )

    // Keyed on the tap count so each tap restarts the button animation
    key(sizeState) {
        // Keeps the button hidden until the first callback; the icon reflects isPlaying at the
        // moment of composition.
        if (sizeState > 0) {
            TemporaryAnimatedButton(Modifier.align(Alignment.Center),) {
                Icon(
                    painter = painterResource(
                        if (exoPlayer.isPlaying) androidx.media3.ui.R.drawable.exo_icon_pause
                        else androidx.media3.ui.R.drawable.exo_icon_play
                    ),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }

    // Captions fill the box but are padded 16.dp at the top and 16.dp above the overlay, so they
    // do not overlap it.
    if (vss.showCC) {
        ClosedCaptionView(
            player = exoPlayer,
            modifier = modifier
                .matchParentSize()
                .padding(top = 16.dp, bottom = bottomPadding + 16.dp)
                .align(Alignment.Center)
        )
    }

    Column(
        modifier = Modifier.align(Alignment.BottomCenter)
    ) {
        // Muted when volume is zero or below; the other flags are filled from the state's caption
        // fields as written.
        VerticalVideoControls(
            showControls = false,
            isMuted = vss.volume <= 0f,
            isLive = vss.ccAvailable,
            isFullscreen = vss.showCC,
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 16.dp),
            controlsToggle = controls
        )
        Spacer(Modifier.height(50.dp))
        // Title falls back to an empty string when the video has none.
        PlayerOverlay(
            title = video.title ?: "",
            video = video,
            player = exoPlayer,
            modifier = controlsModifier,
            completed = completed
        )

    }
}

/**
 * Stacks the title over the seek bar; the caller's modifier measures this column to set the
 * video's bottom padding.
 */
@Composable
internal fun PlayerOverlay(
    title: String,
    video: Video,
    player: Player,
    modifier: Modifier,
    completed: (Boolean) -> Unit,
) = Column(
    modifier = modifier
) {
    VideoTitle(
        title = title
    )
    SeekBar(video, player, completed)
}


/**
 * Hides the title until its first layout and fades it in from alpha 0 to 1; both states are keyed
 * on the title, so a new title starts hidden again.
 */
@Composable
internal fun VideoTitle(title: String) {

    val text by remember(title) {
        mutableStateOf(title)
    }
    // Set to 1 in onTextLayout, so the text shows only after it has been measured; with minLines
    // and maxLines both 2, its height stays the same for short and long titles.
    var alpha by remember(title) {
        mutableFloatStateOf(0f)
    }
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color.White.copy(alpha = alpha),
        maxLines = 2,
        minLines = 2,
        onTextLayout = {
            alpha = 1f
        },
        style = MaterialTheme.typography.bodyLargeStyle()
    )
}
