/*
 * Main playback state bundling play, volume, caption and buffering flags with ad, player and video
 * configs; withPipState copies it with only pipState replaced.
 */
package com.cylara.news.player.state

import com.cylara.news.player.PlayerConfig
import com.cylara.news.utils.ExoPlayerWrapper
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.ads.PrerollConfig

data class VideoState(
    val play: Boolean,
    val volume: Float,
    val ccAvailable: Boolean,
    val showCC: Boolean,
    val adConfig: PrerollConfig,
    val playerConfig: PlayerConfig?,
    val videoConfig: VideoConfig,
    override val exoPlayer: ExoPlayerWrapper,
    override val pipState: PIPState,
    val buffering: Boolean,
) : VideoPlayerState
