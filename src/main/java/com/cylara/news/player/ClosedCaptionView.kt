/*
 * Draws subtitles for a media3 Player by hosting a PlayerView without controls and feeding it cues
 * captured by a listener. The listener stores cues in Compose state, posted to the main looper,
 * but only while the player is playing. It also bumps a counter whenever the playing state flips,
 * and that counter keys the AndroidView, so each flip discards and rebuilds the PlayerView. The
 * listener stays attached for as long as the same player is passed, and removing it clears the
 * captions.
 */
package com.cylara.news.player

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.ui.PlayerView

@Composable
fun ClosedCaptionView(player: Player, modifier: Modifier) {
        // This counter's only job is to key the AndroidView: each increment creates a fresh
        // PlayerView.
        var triggerOnIsPlaying by remember { mutableIntStateOf(0) }
        var isActive by remember { mutableStateOf(false) }
        var cuesState by remember { mutableStateOf<List<Cue>>(emptyList()) }
        // Cue writes are posted through this main-looper handler, so the state changes on the UI
        // thread.
        val handler = remember { Handler(Looper.getMainLooper()) }

        val playerListener = remember(player) {
            object : Player.Listener {
                override fun onIsPlayingChanged(value: Boolean) {
                    triggerOnIsPlaying++
                }

                override fun onCues(cues: List<Cue>) {
                    // Cues are kept only while the player plays; otherwise the shown captions stay
                    // as they were.
                    if ((player as BasePlayer).isPlaying) {
                        // The cues are copied so that later changes to the passed list cannot
                        // alter the stored state.
                        val filteredCues = cues.toList()
                        handler.post {
                            cuesState = filteredCues
                        }
                    }
                }
            }
        }

        // Mark the captions as active whenever the lifecycle resumes
        LifecycleResumeEffect(player) {
            isActive = true
            triggerOnIsPlaying = triggerOnIsPlaying
            onPauseOrDispose { }
        }

        // Attach the cue listener to the player
        DisposableEffect(player, playerListener) {
            player.addListener(playerListener)
            onDispose {
                // Detach the listener and clear the shown captions
                player.removeListener(playerListener)
                cuesState = emptyList()
            }
        }

        // Recreate the view whenever the listener bumps the counter
        key(triggerOnIsPlaying) {
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        // The view is bound to the same player but hides its playback controls.
                        this.player = player
                        useController = false
                    }
                },
                modifier = modifier,
                update = {
                    if (!cuesState.isNullOrEmpty()) {
                        it.subtitleView?.setCues(cuesState)
                    } else {
                        it.subtitleView?.setCues(emptyList())
                    }
                },
            )
        }
}
