/*
 * Tracks analytics for one video at a time by collecting a shared event flow in a coroutine that
 * is a child of the caller's job. `monitoredPair` pairs the video with its collector, and
 * `reporterJob` clears that pair once the caller's job finishes. Both are guarded by
 * `monitorLock`. `pipTimer` is shared with `reportPipEvent`, and play and pause clicks are only
 * reported while a picture-in-picture timer exists.
 */
package com.cylara.news.player.analytics

import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.mmp.events.VideoEvent
import com.cylara.news.network.model.Video
import com.cylara.news.player.event.EndPictureInPicture
import com.cylara.news.player.event.EndVideo
import com.cylara.news.player.event.PauseVideo
import com.cylara.news.player.event.PlayVideo
import com.cylara.news.player.event.StartPictureInPicture
import com.cylara.news.player.event.VideoPlayerEvent
import com.cylara.news.utils.Timer

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds the monitored video and its collector job. It is null when nothing is monitored.
 */
private var monitoredPair: Pair<Video, Job?>? = null
private val monitorLock = Any()

fun startMonitoring(
    job: Job?,
    video: Video,
    analyticsManager: AnalyticsManager,
    videoAnalyticsEventFlow: SharedFlow<Any>,
    getDoNotSellAuth: () -> Boolean?,
) {
    // A null job means no collector and no reporter are started.
    if (job == null) {
        Timber.d("Job is not valid can't do analytics")
        return
    }
    synchronized(monitorLock) {
    // A call for the same URL keeps the existing collector. A new URL cancels the old collector
    // and the old reporter first.
    if (monitoredPair == null || monitoredPair?.first?.url != video.url) {
        monitoredPair?.second?.let { it.cancel() }
        reporterJob?.cancel()
        reporterJob = null
        monitoredPair = video to
                CoroutineScope(Dispatchers.Default + job).launch(Dispatchers.IO) {
                    val scope = this
                    videoAnalyticsEventFlow.collect { event ->
                        when (event) {
                            StartPictureInPicture -> {
                                Timber.d("VideoAnalytics PIP mode enter")
                                reportPipEvent(
                                    true,
                                    false,
                                    analyticsManager,
                                    getDoNotSellAuth,
                                    video
                                )
                                // Picture-in-picture events yield null, so the block below tracks
                                // no extra click for them.
                                null
                            }

                            is EndPictureInPicture -> {
                                Timber.d("VideoAnalytics PIP mode exit")
                                reportPipEvent(
                                    false,
                                    event.endedWithClose,
                                    analyticsManager,
                                    getDoNotSellAuth,
                                    video
                                )
                                null
                            }

                            is PauseVideo -> VideoClickType.PAUSE
                            is PlayVideo -> VideoClickType.PLAY
                            is EndVideo -> {
                                // Ending the video clears the monitored pair under the lock and
                                // cancels this collector's own scope, which stops the collection.
                                synchronized(monitorLock) { monitoredPair = null }
                                scope.cancel()
                                null
                            }

                            else -> null
                        }.let { clickType: VideoClickType? ->
                            if (pipTimer == null || clickType == null) return@let
                            analyticsManager.trackVideoClick(
                                video.path ?: "",
                                clickType,
                                getDoNotSellAuth()
                            )
                        }
                    }
                }
    }


    // At most one reporter exists at a time. It waits for the caller's job to finish, then clears
    // both fields if it was not cancelled by a switch to another video.
    reporterJob = reporterJob ?: CoroutineScope(Dispatchers.Default).launch {
        job.join()
        synchronized(monitorLock) {
            if (isActive) {
                monitoredPair = null
                reporterJob = null
            }
        }
    }
    }
}

// Internal properties
private var reporterJob: Job? = null
private var pipTimer: Timer? = null

/**
 * Reports entering or leaving picture-in-picture. Entering starts a timer, and leaving reports the
 * time spent from that timer.
 */
fun reportPipEvent(
    entering: Boolean,
    clicked: Boolean,
    analyticsManager: AnalyticsManager,
    getDoNotSellAuth: () -> Boolean?,
    video: Video,
) {
    val streamType = if (video.liveStream == true) {
        VideoEvent.StreamType.VIDEO_CLIP
    } else {
        VideoEvent.StreamType.VIDEO_CLIP
    }
    if (entering) {
        // Entering again replaces the timer, so timing restarts from the latest entry.
        pipTimer = Timer().apply { start() }
        analyticsManager.trackVideoClick(
            video.path ?: "",
            VideoClickType.PIP,
            getDoNotSellAuth()
        )
        return
    }

    // Report how long the video stayed in picture-in-picture
    pipTimer?.stop()?.let {
        analyticsManager.trackVideoClick(
            video.path ?: "",
            if (clicked) VideoClickType.PIP_X else VideoClickType.PIP_OFF,
            getDoNotSellAuth(),
            timeElapsed = TimeUnit.MILLISECONDS.toSeconds(it)
        )
    }
    // The timer is cleared even when no timer was running, so the next exit without an entry
    // reports nothing.
    pipTimer = null
}
