/*
 * Moves the animated position in step with the player. When paused, it snaps to the current
 * position capped at the duration. When playing, it animates linearly to the duration over exactly
 * the remaining milliseconds.
 */
package com.cylara.news.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import java.util.concurrent.CancellationException
import kotlin.math.abs

internal class RepeatingPlayerStateEffect2(
    private val player: Player,
    private val animatable: Animatable<Int, AnimationVector1D>,
    private val isPlayingState: State<Boolean>,
    private val durationState: MutableLongState
) {
    suspend fun execute() {
        if (!isPlayingState.value) {
            with(player.currentPosition.toPositionInt()) {
                animatable.snapTo(if (this > durationState.longValue.toInt()) durationState.longValue.toInt() else this)
            }
            return
        }

        val maxValue = durationState.longValue.toInt()
        val restartThreshold = 500

        val pos = player.currentPosition.toPositionInt()
        val animatedValue = animatable.value

        // Snaps when the player is behind the animation or more than 500 ms ahead. For example,
        // animation at 3000 and player at 3400 continues without a jump.
        if (pos < animatedValue || abs(animatedValue - pos) > restartThreshold) {
            animatable.snapTo(minOf(pos, maxValue))
        }

        val remaining = maxOf(durationState.longValue - pos, 0L)
        // Cancellation caused by the effect relaunching is swallowed, so the effect simply ends.
        try {
            animatable.animateTo(targetValue = maxValue, animationSpec = tween(durationMillis = remaining.toInt(), easing = LinearEasing))
        } catch (e: CancellationException) {
            // Interrupted animation is ignored
        }
    }
}
