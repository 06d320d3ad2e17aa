package com.cylara.news.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.network.ApiResult
import com.cylara.news.player.event.ChapterStarted
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.event.SetPictureInPicture
import com.cylara.news.player.repository.VideoProcessorRepository
import com.cylara.news.player.utils.PlayerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class ComposeVideoPlayerViewModel @Inject constructor(
    internal val videoProcessor: VideoProcessorRepository,
    playerUtils: PlayerUtils,
    private val fastGuide: WatchScheduleDaemon
) : VideoPlayerStateDelegate, ViewModel() {

    var exoPlayer: ExoPlayer? = null

    private val _orientationFlow = MutableStateFlow<Int?>(null)

    /** The screen orientation the player was last laid out for; null until the activity sets it. */
    val orientationFlow: StateFlow<Int?> = _orientationFlow

    fun setOrientation(orientation: Int) {
        _orientationFlow.value = orientation
    }

    /** Whether a player state has handed this model its player yet. */
    fun isExoPlayerInitialized(): Boolean = exoPlayer != null

    init {
        // Once the first player state arrives, relay fast guide updates as chapter events.
        viewModelScope.launch {
            // The fast guide collection starts only after stateFlow emits once, and take(1) keeps
            // a later emission from starting a second collector.
            videoProcessor.stateFlow.take(1).collect {
                fastGuide.fastGuideFlow.collect { channelResult ->
                    if (channelResult is ApiResult.Success) {
                        // Only the first entry of a successful result becomes a chapter event; an
                        // empty list or a failed result emits nothing.
                        channelResult.data?.firstOrNull()?.let { model ->
                            videoProcessor.eventFlow.emit(ChapterStarted(model))
                        }
                    }
                }
            }
        }
    }
    /**
     * Collecting this flow has a side effect: each state carrying a player replaces exoPlayer,
     * while a state without one leaves the previous player in place.
     */
    val playerStateFlow = videoProcessor.stateFlow.map {
        it.exoPlayer.player?.let { newPlayer ->
            exoPlayer = newPlayer
        }
        it
    }

    fun loadVideo(event: LoadVideo) {
        // emit suspends, so it runs in viewModelScope and is dropped if the model is cleared
        // first.
        viewModelScope.launch {
            videoProcessor.eventFlow.emit(event)
        }
    }

    fun setPIPActive() {
        viewModelScope.launch {
            videoProcessor.eventFlow.emit(SetPictureInPicture)
        }
    }
}
