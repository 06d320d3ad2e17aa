/*
 * Failure state: reason and exception may be null and the PIP phase defaults to Inactive(0), so
 * only exoPlayer is required.
 */
package com.cylara.news.player.state

import com.cylara.news.utils.ExoPlayerWrapper

data class ErrorState(
    val reason: String? = null,
    val exception: Throwable? = null,
    override val exoPlayer: ExoPlayerWrapper,
    override val pipState: PIPState = Inactive(0),
) : VideoPlayerState
