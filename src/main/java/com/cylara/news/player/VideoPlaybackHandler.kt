/*
 * Polls playback every 2 s on the main thread and reports start and quarter-progress milestones to
 * an analytics listener. The view and listener are held weakly; once either is cleared, calls on
 * it are skipped but polling goes on. Nothing in this class sends the first message, and each
 * handled message posts the next.
 */
package com.cylara.news.player

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.media3.common.Player

import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.videoplayer.view.NbcPlayerView

import java.lang.ref.WeakReference

class VideoPlaybackHandler(
    view: NbcPlayerView?,
    listener: VideoAnalyticsListener?
): Handler(Looper.getMainLooper()) {
    private val viewRef = WeakReference<NbcPlayerView?>(view)
    private val listenerRef = WeakReference<VideoAnalyticsListener?>(listener)
    /**
     * Highest stage reported: 0 is none, 1 is start, and 2 to 4 are the 25, 50 and 75% marks.
     */
    private var progressStage = 0

    override fun handleMessage(msg: Message) {
        if(viewRef.get()?.player?.isPlaying == true && progressStage == 0) {
            if(
                viewRef.get()?.currentPosition?.let {cp ->
                    cp == 0L
                } ?: false
            ) {
                // The position is still 0, so start is held back and checked again in 2 s.
                sendMessageDelayed(obtainMessage(1), 2000L)
            } else if(progressStage == 0) {
                listenerRef.get()?.onVideoEvent(VideoEvent.VIDEO_START)
                progressStage = 1
                sendMessageDelayed(obtainMessage(1), 2000L)
            }
        } else {
            val duration = viewRef.get()?.duration
            val max = duration?.let { d ->
                if(d > 0L) {
                    val progress = viewRef.get()?.currentPosition ?: 0L
                    var increment = 5
                    var p = 1.0f
                    // Counts down from 5 for each quarter mark, from 100% to 0%, not yet reached;
                    // e.g. a 100 s duration at 60 s misses 100% and 75% and stops at 50% with 3.
                    while (p >= 0f && progress < d * p) {
                        increment--
                        p -= .25f
                    }
                    increment
                } else {
                    // A zero or negative duration yields 0, as a cleared view does, and fires
                    // nothing.
                    0
                }
            } ?: 0
            // Fires one event for each stage after the last one reported, up to max, then
            // moves to max.
            if(progressStage < max) {
                for(status in progressStage+1..max) {
                // A position at or past the end yields 5, which is sent as NONE.
                val event = when(status) {
                    1 -> VideoEvent.VIDEO_START
                    2 -> VideoEvent.VIDEO_25_PERCENTILE
                    3 -> VideoEvent.VIDEO_50_PERCENTILE
                    4 -> VideoEvent.VIDEO_75_PERCENTILE
                    else -> VideoEvent.NONE
                }
                listenerRef.get()?.onVideoEvent(event)
                }
                // The stage never moves back, so nothing is re-sent after a backward seek.
                progressStage = max
            }
            // Keeps polling every 2 s.
            sendMessageDelayed(obtainMessage(1), 2000L)

        }
    }
}
