/*
 * Shows a 16:9 video area that hosts a player view only when the view model's player state is a
 * VideoState, and an empty box otherwise. While composed, a broadcast for "action_media_control"
 * updates the processor's control state, the player's playWhenReady and the caller's controls with
 * one value. A player error sets the control state to true. PlayerView prepares the wrapped player
 * and reapplies that stored control state each time it runs.
 */
package com.cylara.news.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.cylara.news.player.state.VideoState
import com.cylara.news.utils.ExoPlayerWrapper

@Composable
fun ComposeVideoPlayer(
    videoPlayerViewModel: ComposeVideoPlayerViewModel,
    exoWrapper: ExoPlayerWrapper,
    updatePlayerControls: (Boolean) -> Unit
) {
    val scope = LocalContext.current
    val size = remember { mutableStateOf<IntSize?>(null) }

    // Keyed on the context, so the receiver and listener are set up once per context and removed
    // in onDispose; without that cleanup the application context would keep a receiver after the
    // screen leaves.
    DisposableEffect(scope) {
        // The intent's action doubles as the key of its boolean extra.
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.action == "action_media_control") {
                    // The extra is inverted and defaults to true, so extra true gives false
                    // (pause), extra false gives true (play), and a missing extra also gives
                    // false.
                    val extra = (!intent.getBooleanExtra("action_media_control", true))
                    videoPlayerViewModel.videoProcessor.updateControlState(extra)
                    // The player is read when the broadcast arrives; if it is null, playback is
                    // untouched but the state and callback still update.
                    exoWrapper.player?.playWhenReady = extra
                    updatePlayerControls(extra)
                }
            }
        }
        ContextCompat.registerReceiver(
            scope.applicationContext,
            broadcastReceiver,
            IntentFilter("action_media_control"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                videoPlayerViewModel.videoProcessor.updateControlState(true)
            }
        }
        // Only the player present when the effect starts gets the listener; onDispose reads the
        // player again to remove it.
        exoWrapper.player?.addListener(listener)
        onDispose {
            scope.applicationContext.unregisterReceiver(broadcastReceiver)
            exoWrapper.player?.removeListener(listener)
        }
    }

    val modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f)
        .onGloballyPositioned { coordinates ->
            size.value = coordinates.size
        }
    // Starts as null, so the empty box shows until the flow's first VideoState.
    val playerState = videoPlayerViewModel.playerStateFlow.collectAsStateWithLifecycle(initialValue = null)
    if (playerState.value is VideoState) {
        PlayerView(
            exoPlayerWrapper = (playerState.value as VideoState).exoPlayer,
            modifier = modifier,
            viewModel = videoPlayerViewModel
        )
    } else {
        Box(
            modifier = modifier,
        ) {
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
private fun PlayerView(
    exoPlayerWrapper: ExoPlayerWrapper,
    modifier: Modifier,
    viewModel: ComposeVideoPlayerViewModel
) {
    val player = exoPlayerWrapper.player
    // Runs in the composable body, so prepare and playWhenReady are applied again on every
    // recomposition of PlayerView.
    player?.prepare()
    player?.playWhenReady = viewModel.videoProcessor.controlState
    // The factory binds the player once, update rebinds it on recomposition, and onRelease clears
    // it so the released view stops referencing the player.
    AndroidView(
        factory = {
            androidx.media3.ui.PlayerView(it).apply {
                setPlayer(player)
            }
        },
        modifier = Modifier.then(modifier),
        onRelease = {
            it.setPlayer(null)
        },
        update = {
            // Attach to player.
            it.setPlayer(player)
        }
    )
}
