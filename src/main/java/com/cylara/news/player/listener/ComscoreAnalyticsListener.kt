/*
 * Turns ExoPlayer analytics callbacks into comScore streaming notifications through the manager's
 * streamingAnalytics object. A play request builds labels and a media type from the video and
 * preroll configs, sets the content metadata only when playback is at position zero, and then
 * notifies play; a pause request notifies pause. Seeks are handled in two steps: onSeekStarted
 * notifies seek start and pauses if the player is playing, and a seek discontinuity restarts
 * tracking from the new position and notifies play if the player is still playing. The isBuffering
 * flag pairs each buffer start with at most one buffer stop.
 */
package com.cylara.news.player.listener

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import com.comscore.streaming.ContentMetadata
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.ads.PrerollConfig
import timber.log.Timber

class ComscoreAnalyticsListener(
    private val comScoreManager: ComScoreManager,
    private val player: ExoPlayer,
    private val videoConfig: VideoConfig,
    private val prerollConfig: PrerollConfig,
    private val contentLabel: String,
) : AnalyticsListener {
    /**
     * Set when buffering begins, so that STATE_READY reports a buffer stop only after a buffer
     * start, not on every transition to ready.
     */
    private var isBuffering = false

    override fun onSeekStarted(eventTime: EventTime) {
        val isPlaying = player.isPlaying
        val streamingAnalytics = comScoreManager.streamingAnalytics
        streamingAnalytics.notifySeekStart() // a seek event is about to happen
        Timber.d("Notify Seek Start")
        // A pause is sent only if the player was playing; the seek discontinuity handler notifies
        // play again when playback continues.
        if (isPlaying) {
            Timber.d("Notify Content Pause (Seek Start)")
            streamingAnalytics.notifyPause()
        }
    }

    override fun onPlayerError(
        eventTime: EventTime,
        error: PlaybackException,
    ) {
        // A playback error ends the comScore content, with the same notification that STATE_ENDED
        // sends.
        comScoreManager.streamingAnalytics.notifyEnd()
        Timber.d("Notify Content End")
    }

    override fun onPlayWhenReadyChanged(
        eventTime: EventTime,
        playWhenReady: Boolean,
        reason: Int,
    ) {
        if (playWhenReady) {
            Timber.d(player.currentPosition.toString())
            val appName = prerollConfig.appName
            val assetName = videoConfig.title
            val assetId = prerollConfig.videoAssetId
            val publishDate = videoConfig.publishedDate
            val length = prerollConfig.durationMs
            val playbackPosition = player.currentPosition

            val labels =
                comScoreManager.buildStreamingLabels(
                    appName,
                    assetName,
                    assetId,
                    publishDate,
                    length,
                    contentLabel,
                )
            // comScore media types: 113 live, 112 long-form on demand, 111 short-form on demand
            val mediaType =
                if (videoConfig.isLive) {
                    113
                } else if (prerollConfig.durationMs / 1000 / 60 > 10) {
                    // This uses integer division on the preroll duration. For example, 660000 ms
                    // gives 11 minutes, which selects 112, while 600000 ms gives exactly 10, which
                    // is not above 10 and falls through to 111.
                    112
                } else {
                    111
                }
            // The metadata is built on every play request, even though it is applied only when the
            // position is zero.
            val contentMetadata =
                ContentMetadata.Builder()
                    .mediaType(mediaType)
                    .customLabels(labels)
                    .build()

            val streamingAnalytics = comScoreManager.streamingAnalytics
            // Metadata is set only when play starts at position 0, so resuming mid-stream does not
            // set it again.
            if (playbackPosition == 0L) {
                Timber.d("Notify Content meta %s", labels)
                streamingAnalytics.setMetadata(contentMetadata)
            }
            Timber.d("Notify Content Play")
            streamingAnalytics.notifyPlay()
        } else {
            comScoreManager.streamingAnalytics.notifyPause()
            Timber.d("Notify Content Pause")
        }
    }

    override fun onPositionDiscontinuity(
        eventTime: EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only seek discontinuities are handled here; discontinuities with any other reason are
        // ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // The seek has physically happened and the playback position is reported as pos.
            val pos = player.currentPosition
            // onSeekStarted should have paused playback, resuming it here
            val isPlaying = player.isPlaying
            val streamingAnalytics = comScoreManager.streamingAnalytics
            // The position passed here is in milliseconds, as ExoPlayer's currentPosition reports
            // it.
            streamingAnalytics.startFromPosition(pos)
            Timber.d("Notify Seek End at Position - %d", pos)
            if (isPlaying) {
                Timber.d("Notify Content Play - (Seek End)")
                streamingAnalytics.notifyPlay()
            }
        }
    }

    override fun onPlaybackStateChanged(
        eventTime: EventTime,
        state: Int,
    ) {
        when (state) {
            Player.STATE_BUFFERING -> {
                isBuffering = true
                comScoreManager.streamingAnalytics.notifyBufferStart()
                Timber.d("Notify Buffer Start")
            }

            Player.STATE_READY -> {
                if (isBuffering) {
                    isBuffering = false
                    comScoreManager.streamingAnalytics.notifyBufferStop()
                    Timber.d("Notify Buffer Stop")
                }
            }

            Player.STATE_ENDED -> {
                comScoreManager.streamingAnalytics.notifyEnd()
                Timber.d("Notify Content End")
            }
        }
    }
}
