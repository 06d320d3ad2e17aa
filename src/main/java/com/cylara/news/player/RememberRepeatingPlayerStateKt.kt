/*
 * Tracks a Media3 player's position as a Compose animation so a timeline moves smoothly between
 * player callbacks. A listener, attached only while the screen is resumed, writes playback state,
 * duration, buffering, the playing flag and a completion count into remembered states. Two
 * LaunchedEffects read those states. One snaps to the drag limit while repeat is on. The other
 * restarts a linear animation toward the duration whenever the player, the playing flag,
 * completions or duration change. All state is remembered per player, so a new player starts from
 * fresh values.
 */
package com.cylara.news.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.C
import androidx.media3.common.Player
import com.cylara.news.analytics.adobe.VideoClickType

/**
 * Treats the unset-time sentinel as 0 before narrowing to Int.
 */
fun Long.toPositionInt(): Int = takeIf { it != C.TIME_UNSET }?.toInt() ?: 0

/** The position a timeline shows, in milliseconds. */
class RepeatingPlayerState(private val animatable: Animatable<Int, *>) {
    val position: Long
        get() = animatable.value.toLong()
}

/**
 * The player's position, animated along with playback; while [repeatEnabled] (a drag) it holds at
 * [maxValue]. The player's callbacks are followed while the screen is resumed.
 */
@Composable
fun rememberRepeatingPlayerState(
    player: Player,
    repeatEnabled: Boolean,
    maxValue: Int?,
    onComplete: (VideoClickType) -> Unit
): RepeatingPlayerState {
    val playbackState = remember(player) { mutableIntStateOf(player.playbackState) }
    val completions = remember(player) { mutableIntStateOf(0) }
    val duration = remember(player) { mutableLongStateOf(0L) }
    val buffering = remember(player) { mutableStateOf(false) }
    val isPlaying = remember(player) { mutableStateOf(false) }
    val animatable = remember(player) { Animatable(0, Int.VectorConverter) }
    LifecycleResumeEffect(player) {
        val listener = RepeatingPlayerStateListener(playbackState, completions, duration, buffering, isPlaying, player, onComplete)
        player.addListener(listener)
        RepeatingPlayerStateDisposable(this, player, listener)
    }
    LaunchedEffect(repeatEnabled, maxValue) {
        RepeatingPlayerStateEffect1(repeatEnabled, maxValue, animatable, duration).execute()
    }
    // Bumping completions after an automatic transition relaunches the animation from the new
    // item's position.
    LaunchedEffect(player, isPlaying.value, completions.intValue, duration.longValue) {
        RepeatingPlayerStateEffect2(player, animatable, isPlaying, duration).execute()
    }
    return remember(animatable) { RepeatingPlayerState(animatable) }
}
