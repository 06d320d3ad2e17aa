/*
 * Player state nesting a VideoState with its own play flag; withPipState returns it unchanged.
 */
package com.cylara.news.player.state

import com.cylara.news.utils.ExoPlayerWrapper

data class AdRollState(
    val videoState: VideoState,
    override val exoPlayer: ExoPlayerWrapper,
    override val pipState: PIPState,
    val play: Boolean,
) : VideoPlayerState
