/*
 * Renders picture-in-picture video content. Index 0 wraps a nested instance with index 1 inside
 * the app theme. Index 1 collects the player state and shows the video player in a full-size black
 * box, but only while picture-in-picture is active. Full-screen changes from the player go through
 * PipActionHandler with index 1.
 */
package com.cylara.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.player.ComposeVideoPlayer
import com.cylara.news.player.state.Active
import com.cylara.news.ui.compose.theme.NBCULTheme

class PipPlayerContent(
    val activity: PIPActivity,
    val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (index) {
            0 ->
                NBCULTheme {
                    PipPlayerContent(activity, 1)()
                }

            else -> {
                // Collection follows the lifecycle, and the initial value is null. Until the first
                // state arrives, nothing is drawn.
                val playerState by activity.playerViewModel.playerStateFlow.collectAsStateWithLifecycle(initialValue = null)
                playerState?.let { vst ->
                    if (vst.pipState is Active) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .background(Color.Black, RectangleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Handler index 1 forwards full-screen booleans from the player to the
                            // video processor.
                            ComposeVideoPlayer(
                                activity.playerViewModel,
                                vst.exoPlayer,
                                PipActionHandler(
                                    activity,
                                    1,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
