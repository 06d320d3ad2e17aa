/*
 * Ends the listener subscription started in the resume effect: on pause or disposal it removes the
 * listener, so callbacks stop updating state while the screen is not resumed.
 */
package com.cylara.news.player

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.Player

class RepeatingPlayerStateDisposable(
    lifecycleResumePauseEffectScope: LifecycleResumePauseEffectScope,
    private val player: Player,
    private val listener: RepeatingPlayerStateListener
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        player.removeListener(listener)
    }
}
