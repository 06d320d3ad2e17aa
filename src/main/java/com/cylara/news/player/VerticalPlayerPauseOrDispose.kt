/*
 * Lifecycle effect result that stops playback by clearing playWhenReady when the screen pauses or
 * the effect is disposed.
 */
package com.cylara.news.player

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.exoplayer.ExoPlayer

internal class VerticalPlayerPauseOrDispose(
    scope: LifecycleResumePauseEffectScope,
    private val player: ExoPlayer
) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        player.playWhenReady = false
    }
}
