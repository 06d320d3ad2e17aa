/*
 * Turns each value from the repository's event flow into either a new value on _stateFlow or a
 * call on the player held by exoPlayerWrapper. emit drops values that are not events, and
 * handleEvent picks the branch by event type. Player calls switch to Dispatchers.Main, while state
 * emits and updates run in the collector's own context. Repository fields such as
 * isInPictureInPicture, volume, lastVolume, video and autoPlayEnabled are shared state that this
 * class reads and writes. Each event is fully handled before emit returns, so a branch with two
 * steps finishes before the next event is collected.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.EndPictureInPicture
import com.cylara.news.player.event.EndPreRoll
import com.cylara.news.player.event.EndVideo
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.event.PausePictureInPicture
import com.cylara.news.player.event.PauseVideo
import com.cylara.news.player.event.PlayVideo
import com.cylara.news.player.event.Prepare
import com.cylara.news.player.event.SetPictureInPicture
import com.cylara.news.player.event.StartPictureInPicture
import com.cylara.news.player.event.StartPreroll
import com.cylara.news.player.event.ToggleClosedCaption
import com.cylara.news.player.event.UpdateVolume
import com.cylara.news.player.event.VideoPlayerEvent
import com.cylara.news.player.state.Active
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.ErrorState
import com.cylara.news.player.state.Inactive
import com.cylara.news.player.state.InactivePostTransition
import com.cylara.news.player.state.Launching
import com.cylara.news.player.state.Uninitialized
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoPlayerState.Companion.withPipState
import com.cylara.news.player.state.VideoState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Handles Events and updates the state of the player on the latest state
 * [VideoProcessorRepository.stateFlow]
 */
internal class VideoProcessorEventCollector(private val repository: VideoProcessorRepository) :
    FlowCollector<Any> {

    /**
     * Called once for each collected value and suspends the collection until handling ends, so a
     * slow branch delays all later events.
     */
    override suspend fun emit(value: Any) {
        // The shared flow also carries non-event values (initialSetup emits Unit); only events are
        // handled.
        if (value is VideoPlayerEvent) handleEvent(value)
    }

    /**
     * Event types with no branch of their own reach the else branch and are ignored.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private suspend fun handleEvent(event: VideoPlayerEvent) {
        // Every incoming event is logged before it is dispatched, including events that end up
        // ignored.
        Timber.d("fjf incoming $event")
        when (event) {
            is ToggleClosedCaption -> {
                // Toggles the closed caption feature
                repository.isInPictureInPicture =
                    !repository.isInPictureInPicture
                // The flag is flipped before this block, so without a player the flag still
                // changes but no track selection is applied.
                withContext(Dispatchers.Main) {
                    // Prefers English text tracks while captions are on and clears that preference otherwise
                    repository.exoPlayerWrapper.player?.let { exoPlayer ->
                        exoPlayer.trackSelectionParameters = if (repository.isInPictureInPicture) {
                            // The current parameters are copied and changed, so other track
                            // preferences already set on the player are kept.
                            exoPlayer.trackSelectionParameters.buildUpon()
                                .setPreferredTextLanguage("en")
                                .setSelectUndeterminedTextLanguage(true)
                                .build()
                        } else {
                            // This branch undoes both settings, going back to no preferred text
                            // language and no selection of text with an undetermined language.
                            exoPlayer.trackSelectionParameters
                                .buildUpon()
                                .setPreferredTextLanguage(
                                    null
                                )
                                .setSelectUndeterminedTextLanguage(false)
                                .build()
                        }
                    }
                }
            }
            is UpdateVolume -> {
                // Updates the volume of the media.
                val volume = if (event.mute) 0.0f else 0.9f
                // Only fast updates also record the level in lastVolume; for example, UpdateVolume
                // with mute true and isFast false sets volume to 0.0 and leaves lastVolume as it
                // was.
                if (event.isFast) {
                    repository.lastVolume = volume
                }
                // volume is stored before the player check, so it changes even when no video or
                // player exists.
                repository.volume = volume
                // The player's volume is set on the main thread.
                withContext(Dispatchers.Main) {
                    // The player's volume changes only while repository.video is non-null and a
                    // player exists; otherwise only the stored fields change.
                    repository.video?.let { video ->
                        repository.exoPlayerWrapper.player?.volume = volume
                    }
                }
            }
            is Prepare -> {
                // Resets the player state before a video is loaded.
                repository._stateFlow.emit(
                    Uninitialized(
                        Inactive(0)
                    )
                )
            }
            is StartPreroll -> {
                // Loads the video and shows the ad roll state before the content plays.
                when (val videoPlayerState = repository.loadVideoForPlaying(event.loadVideo)) {
                    is ErrorState -> repository._stateFlow.emit(videoPlayerState)
                    is VideoState -> repository._stateFlow.emit(
                        AdRollState(
                            videoPlayerState,
                            videoPlayerState.exoPlayer,
                            videoPlayerState.pipState,
                            true
                        )
                    )
                    else -> Unit
                }
            }
            is StartPictureInPicture -> {
                // Moves the picture in picture state to launching.
                repository._stateFlow.update { videoPlayerState ->
                    videoPlayerState.withPipState(
                        Launching()
                    )
                }
            }
            is SetPictureInPicture -> {
                // Moves the picture in picture state to active.
                repository._stateFlow.update { videoPlayerState ->
                    videoPlayerState.withPipState(
                        Active(2)
                    )
                }
            }
            is PlayVideo, is PauseVideo -> {
                // Plays or pauses the current video
                withContext(Dispatchers.Main) {
                    // Without a current video and a player, the event is dropped with no state
                    // change.
                    repository.video?.let { video ->
                        repository.exoPlayerWrapper.player?.run {
                            // One branch serves both events, and the event type decides between
                            // play and pause.
                            if (event is PlayVideo) {
                                play()
                            } else {
                                pause()
                            }
                        }
                    }
                }
            }
            is PausePictureInPicture -> {
                // Pauses the player in the same way as PauseVideo and is skipped when there is no
                // current video or player.
                withContext(Dispatchers.Main) {
                    repository.video?.let { video ->
                        repository.exoPlayerWrapper.player?.pause()
                    }
                }
            }
            is EndPictureInPicture -> {
                // Closing the window also turns off autoplay and calls setVolumeState with mute
                // and fullscreen set to true, before the state changes.
                if (event.endedWithClose) {
                    repository.autoPlayEnabled = false
                    repository.setVolumeState(
                        mute = true,
                        fullscreen =
                            true
                    )
                }
                // This flag is written inside the update lambda, and it becomes true only on the
                // VideoState path that did not end with a close.
                var delayState = false
                // Cases: a VideoState ended with a close goes to Uninitialized(Inactive(0)); a
                // VideoState ended without a close keeps its content and gets
                // InactivePostTransition; any other state goes to Uninitialized(Inactive(0)).
                repository._stateFlow.update { videoPlayerState ->
                    if (videoPlayerState is VideoState) {
                        if (event.endedWithClose) {
                            Uninitialized(
                                Inactive(0)
                            )
                        } else {
                            delayState = true
                            videoPlayerState.withPipState(
                                InactivePostTransition()
                            )
                        }
                    } else {
                        // A state that is not a VideoState is reset whether or not the window was
                        // closed.
                        Uninitialized(Inactive(0))
                    }
                }

                if (delayState) {
                    // Lets collectors see the transition state before it becomes inactive
                    yield()
                    // The second step sets Inactive only if the state is still a VideoState in
                    // InactivePostTransition; a state that was replaced during the yield is left
                    // unchanged.
                    repository._stateFlow.update { videoPlayerState ->
                        if (videoPlayerState is VideoState && videoPlayerState.pipState is InactivePostTransition) {
                            videoPlayerState.withPipState(
                                Inactive(0)
                            )
                        } else {
                            videoPlayerState
                        }
                    }
                }
            }
            is EndPreRoll -> {
                // End preroll and play the video current video state.
                repository._stateFlow.emit(event.state.copy())
            }
            is LoadVideo -> {
                // Loads the video and emits the resulting state.
                repository.loadVideoForPlaying(event)?.let { videoPlayerState ->
                    repository._stateFlow.emit(
                        videoPlayerState
                    )
                }
            }
            is EndVideo -> {
                // Clearing video first makes later PlayVideo, PauseVideo, PausePictureInPicture
                // and volume events skip the player.
                repository.video = null
                // On the main thread, the listener is removed, then the player is released, then
                // the wrapper's reference is cleared, in that order; release acts on the player
                // carried by the event.
                withContext(Dispatchers.Main) {
                    // The listener is removed only when a viewModel is present.
                    repository.viewModel?.let { event.player.removeListener(it) }
                    event.player.release()
                    repository.exoPlayerWrapper.player = null
                }
                // Update the state so that we are reasonably sure the state is Uninitialized which will prompt the view models
                // to cleanup their state
                repository._stateFlow.emit(
                    Uninitialized(
                        Inactive(0)
                    )
                )
            }
            else -> Unit
        }
    }
}
