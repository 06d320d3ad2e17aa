/*
 * Player listener that finishes a seek started from the seek bar, sharing three Compose states
 * with it: the seek target, the shown position and the seeking flag. When the player is ready near
 * the target, it copies the real position into the shown position and clears the target and the
 * flag.
 */
package com.cylara.news.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlin.math.abs

internal class SeekBarPlayerListener(
    private val seekTargetMutableState: MutableState<Float?>,
    private val player: Player,
    private val positionMutableFloatState: MutableFloatState,
    private val seekingMutableState: MutableState<Boolean>,
) : Player.Listener {
    // Ends the pending seek once the ready player is within a second of the target
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            seekTargetMutableState.value?.apply {
                // Example: target 42500f with position 42480 gives a difference of 20, so the seek
                // ends; a ready state far from the target leaves it pending.
                if (abs(player.currentPosition - this) < 1_000) {
                    positionMutableFloatState.floatValue = player.currentPosition.toFloat()
                    seekTargetMutableState.value = null
                    seekingMutableState.value = false
                }
            }
        }
    }
}
