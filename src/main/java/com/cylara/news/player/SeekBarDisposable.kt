/*
 * Compose effect result that, when disposed, removes the seek bar listener from the player it was
 * added to.
 */
package com.cylara.news.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

internal class SeekBarDisposable(
    private val player: Player,
    private val listener: SeekBarPlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
