/*
 * Singleton loading state whose ExoPlayerWrapper is built on first access and then reused; its PIP
 * phase is always Inactive(0).
 */
package com.cylara.news.player.state

import com.cylara.news.utils.ExoPlayerWrapper

object Loading : VideoPlayerState {
    private val exoPlayerLazy by lazy {
        ExoPlayerWrapper()
    }
    override val exoPlayer: ExoPlayerWrapper
        get() = exoPlayerLazy
    override val pipState: PIPState = Inactive(0)
}
