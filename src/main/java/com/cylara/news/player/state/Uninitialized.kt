/*
 * Pre-start state defined only by its PIP phase, so equals and copy ignore the player.
 */
package com.cylara.news.player.state

import com.cylara.news.utils.ExoPlayerWrapper

data class Uninitialized(override val pipState: PIPState) : VideoPlayerState {

    /**
     * Held per instance, so each copy builds a new wrapper on first access.
     */
    private val exoPlayerLazy by lazy {
        ExoPlayerWrapper()
    }

    override val exoPlayer: ExoPlayerWrapper
        get() = exoPlayerLazy
}
