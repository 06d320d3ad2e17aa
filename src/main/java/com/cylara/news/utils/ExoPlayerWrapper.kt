/*
 * Bundles an ExoPlayer with the video, player config, video config and SMIL content it plays. All
 * of these are mutable and nullable, so they can be filled in after creation; only autoPlay is
 * fixed.
 */
package com.cylara.news.utils

import androidx.media3.exoplayer.ExoPlayer
import com.cylara.news.network.model.Video
import com.cylara.news.player.PlayerConfig
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.smil.SmilContent

data class ExoPlayerWrapper(
    var player: ExoPlayer? = null,

    var video: Video? = null,

    var playerConfig: PlayerConfig? = null,

    var videoConfig: VideoConfig? = null,

    var smilContent: SmilContent? = null,

    val autoPlay: Boolean = false
) {
    /**
     * Prints only the player, so logs omit video and config details.
     */
    override fun toString(): String {
        return "Wrapper($player)"
    }
}
