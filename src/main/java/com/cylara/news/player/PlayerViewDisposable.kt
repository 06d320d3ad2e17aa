/*
 * Cleanup returned from the player view's DisposableEffect: when the composable leaves, it pauses
 * playback first and then stops the lifecycle observer from receiving events.
 */
package com.cylara.news.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class PlayerViewDisposable(private val playerFragment: PlayerFragment, private val lifecycleOwner: LifecycleOwner, private val lifecycleObserver: PlayerViewLifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        playerFragment.pausePlayback()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
