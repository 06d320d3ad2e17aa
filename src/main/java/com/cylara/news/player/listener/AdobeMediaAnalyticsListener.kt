package com.cylara.news.player.listener

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.model.room.FastGuideItemModel
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * This listener class is the one for handling each of the Adobe media analytics
 * based on the Analytics Listener callbacks from exoplayer itself.
 *
 */
class AdobeMediaAnalyticsListener(
    private val analyticsManager: AnalyticsManager,
    private val player: ExoPlayer,
    private val item: FastGuideItemModel?,
) : AnalyticsListener {
    /**
     * Set on STATE_BUFFERING so the READY handler reports a buffering end only once.
     */
    private var isBuffering = false
    /**
     * First non-zero position seen while an ad plays, subtracted so reported positions start near
     * zero; 0 means not yet captured.
     */
    private var positionOffset = 0L
    /**
     * Holds the last suppression reason, not a Player state constant.
     */
    private var playbackState = 0
    /**
     * Last format bitrate; stays 0 until a video format is first seen.
     */
    private var bitrate = 0

    // Cached instances, so we don't have to allocate new ones for every playhead position query.
    private val period = Timeline.Period()
    /**
     * Main looper, so pollTask runs on the thread ExoPlayer's accessors expect.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted once per play start; it does not repost itself, so it reports a single position each
     * time.
     */
    private val pollTask =
        Runnable {
            val scrollDepth = getPositionSeconds()
            analyticsManager.trackScrollDepth(scrollDepth)
        }

    /**
     * Stores the reported value and tracks it together with the last known bitrate.
     * @param eventTime
     * @param playbackSuppressionReason
     */
    override fun onPlaybackSuppressionReasonChanged(
        eventTime: EventTime,
        playbackSuppressionReason: Int,
    ) {
        playbackState = playbackSuppressionReason
        // Sent with the latest bitrate, which is 0 if no format has been seen yet.
        analyticsManager.trackTimeSpent(playbackState.toLong(), bitrate.toLong())
        analyticsManager.trackAdStart()
    }

    /**
     * Returns the playhead position in seconds. While [ExoPlayer.isPlayingAd] holds, the position is taken
     * relative to the current period and to the first non-zero position seen; that offset is reset
     * whenever the player reports position zero.
     *
     * @return the milliseconds to second
     */
    fun getPositionSeconds(): Double {
        val milliSecond =
            if (player.isPlayingAd) {
                var adPosition = player.currentPosition
                // Position zero means a new start, so the stale offset is dropped.
                if (adPosition == 0L) {
                    positionOffset = 0
                }

                val currentTimeline = player.currentTimeline
                adPosition =
                    if (currentTimeline.isEmpty) {
                        adPosition
                    } else {
                        // Makes the position period-relative, e.g. 90000 ms with the period 60000
                        // ms into the window gives 30000 ms.
                        adPosition - Util.usToMs(
                            currentTimeline.getPeriod(
                                player.currentPeriodIndex,
                                period,
                                /* setIds= */
                                false,
                            ).positionInWindowUs,
                        )
                    }

                // Captures the offset only once per start, at the first positive period-relative
                // position.
                if (positionOffset == 0L && adPosition > 0) {
                    positionOffset = adPosition
                }

                adPosition - positionOffset
            } else {
                player.currentPosition
            }
        // toSeconds truncates, so 1999 ms reports as 1.0.
        return TimeUnit.MILLISECONDS.toSeconds(milliSecond).toDouble()
    }

    /**
     * Starts polling the position while [isPlaying] is true; otherwise stops polling and
     * reports the current position once.
     * @param eventTime
     * @param isPlaying
     */
    override fun onIsPlayingChanged(
        eventTime: EventTime,
        isPlaying: Boolean,
    ) {
        if (isPlaying) {
            // Reports the position once now; removeCallbacks below cancels it if it has not run
            // yet.
            handler.post(pollTask)
        } else {
            handler.removeCallbacks(pollTask)
            val scrollDepth = getPositionSeconds()
            analyticsManager.trackScrollDepth(scrollDepth)
        }
    }

    /**
     * Adobe mediaAnalyticsTracker trackScreenName which has a string representation for error code
     * @param eventTime
     * @param error
     */
    override fun onPlayerError(
        eventTime: EventTime,
        error: PlaybackException,
    ) {
        val playerErrorCode = error.errorCodeName
        val errorCode = error.errorCode.toString()
        // Combines numeric code and name, e.g. 1001-ERROR_CODE_UNSPECIFIED.
        val errorCodeName = "$errorCode-$playerErrorCode"
        analyticsManager.trackScreenName(errorCodeName)
    }

    /**
     * When [playWhenReady] is true, an ad break end is tracked along with the fast guide item,
     * if any; otherwise the session is paused.
     * @param eventTime
     * @param playWhenReady
     * @param reason
     */
    override fun onPlayWhenReadyChanged(
        eventTime: EventTime,
        playWhenReady: Boolean,
        reason: Int,
    ) {
        if (playWhenReady) {
            Timber.d(player.currentPosition.toString())
            analyticsManager.trackAdBreakEnd()
            // Tracked only when an item was supplied; null items are skipped.
            item?.let { analyticsManager.trackFastGuideItem(it) }
        } else {
            analyticsManager.trackSessionPause()
        }
    }

    /**
     * Stores the bitrate of the new format and tracks it together with the last stored value.
     * @param eventTime
     * @param format
     */
    override fun onVideoInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        bitrate = format.bitrate
        analyticsManager.trackTimeSpent(playbackState.toLong(), bitrate.toLong())
        analyticsManager.trackAdStart()
    }

    /**
     * Tracks buffering, the end of buffering (only once per buffering phase) and the end of playback.
     * @param eventTime
     * @param state
     */
    override fun onPlaybackStateChanged(
        eventTime: EventTime,
        state: Int,
    ) {
        when (state) {
            Player.STATE_BUFFERING -> {
                isBuffering = true
                analyticsManager.trackRefresh()
            }

            Player.STATE_READY -> {
                // Only the first READY after buffering clears the session, so repeated READY
                // reports are ignored.
                if (isBuffering) {
                    isBuffering = false
                    analyticsManager.clearSession()
                }
            }

            Player.STATE_ENDED -> analyticsManager.trackMediaComplete()
        }
    }
}
