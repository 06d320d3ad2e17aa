/*
 * Detaches an ending player from the repository's logging and view-model listeners, then stops it,
 * empties its playlist and returns it to the caller.
 */
package com.cylara.news.player.repository

import androidx.media3.exoplayer.ExoPlayer
import com.cylara.news.player.event.EndVideo
import com.cylara.news.player.event.VideoPlayerEvent

internal suspend fun VideoProcessorRepository.detachPlayer(videoPlayerEvent: VideoPlayerEvent): ExoPlayer? {
    // The cast means any event other than EndVideo throws ClassCastException, and a null player
    // gives a null result.
    return (videoPlayerEvent as EndVideo).player?.let { nbcExoPlayer ->
        nbcExoPlayer.removeAnalyticsListener(eventLogger)

        viewModel?.let {
            nbcExoPlayer.removeListener(it)
            it.comscoreListener?.let { cd ->
                nbcExoPlayer.removeAnalyticsListener(cd)
            }
            it.adobeListener?.let { cd ->
                nbcExoPlayer.removeAnalyticsListener(cd)
            }
        }

        // Listeners are removed first, so they get no callbacks from this stop and clear.
        nbcExoPlayer.stop()
        nbcExoPlayer.clearMediaItems()
        nbcExoPlayer
    }
}
