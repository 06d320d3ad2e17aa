/*
 * Drives a vertically swiped video feed. reloadVideo tears down the current playback and asks the
 * shared video processor for the item at currentIndex. A long-lived collector then relays the
 * processor's states into stateFlow. When a VideoState brings a new player, the collector prepares
 * it, loops it with repeat-one and attaches playerListener, which reports buffering, readiness,
 * errors and each loop back into the same flow. The analyticsStarted and firstPlay flags tie the
 * analytics together, and verticalVideosList, currentIndex and playerSize must be set before
 * reloadVideo runs.
 */
package com.cylara.news

import android.app.Application
import android.graphics.Point
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.deeplink.ShareManager
import com.cylara.news.mmp.BranchAnalytics
import com.cylara.news.mmp.events.VideoEvent
import com.cylara.news.network.model.Video
import com.cylara.news.player.PlayerConfig
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.repository.VideoProcessorFactory
import com.cylara.news.player.repository.VideoProcessorRepository
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.ErrorState
import com.cylara.news.player.state.Inactive
import com.cylara.news.player.state.Loading
import com.cylara.news.player.state.Uninitialized
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoState
import com.cylara.news.ui.model.VideoPlayList
import com.cylara.news.utils.ExoPlayerWrapper
import com.cylara.news.utils.MarketUtils
import com.cylara.news.videoplayer.smil.SmilContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.freewheel.ad.interfaces.IAdContext

@HiltViewModel
class VerticalPlayerViewModel @Inject constructor(
    context: Application,
    savedState: SavedStateHandle,
    room: NbcRoomDatabase,
    vprFactory: VideoProcessorFactory,
    comScoreManager: ComScoreManager,
    analyticsManager: AnalyticsManager,
    analyticDispatcher: AnalyticsDispatcher,
    authRepository: AuthRepository,
    shareManager: ShareManager,
    configUtils: ConfigUtils
) : PlayerFragmentViewModel(
    context, savedState, room,
    VideoProcessorRepository(
        vprFactory.configUtils,
        vprFactory.context,
        vprFactory.preferenceStorage,
        vprFactory.analyticsManager,
        vprFactory.authRepository,
        vprFactory.urlHelper,
        vprFactory.ipAddressMonitor
    ),
    comScoreManager, analyticsManager, analyticDispatcher, authRepository, shareManager, configUtils
) {

    /**
     * Starts as Uninitialized(Inactive(0)). Both the repository collector and playerListener write
     * to it, so the last emission from either wins.
     */
    private val mutableStateFlow = MutableStateFlow<VideoPlayerState>(Uninitialized(Inactive(0)))

    /**
     * This is the same MutableStateFlow instance, not a read-only view, and reloadVideo also reads
     * it to learn when a VideoState has arrived.
     */
    val stateFlow = mutableStateFlow

    var adContext: IAdContext? = null
    var connectionJob: Job? = null
    var connectionToken: String? = null
    /**
     * Holds the last VideoState relayed by the collector, which playerListener copies with a new
     * buffering flag. Any non-video state clears it, so the next VideoState counts as a new start.
     */
    private var currentVideoState: VideoState? = null
    var updateJob: Job? = null

    /**
     * True between a recorded start and the matching partial or full completion. It keeps
     * trackVideoStart and trackPartialCompletion from counting the same view twice.
     */
    private var analyticsStarted = false
    /**
     * Index into verticalVideosList.items. The -1 default must be replaced before reloadVideo,
     * which reads items[currentIndex] and casts it to Video.
     */
    var currentIndex = -1
    /**
     * Only the first start in this view model's lifetime is tagged FIRST_PLAY, and later starts
     * are tagged SWIPE_PLAY.
     */
    private var firstPlay = true

    lateinit var verticalVideosList: VideoPlayList
    lateinit var playerSize: Point

    /**
     * Keyed by Video.mediaUrl and only read in this class, so a miss passes null to
     * getSmilContent.
     */
    val smilCache: MutableMap<String, SmilContent> = LinkedHashMap()
        
    override fun applyTrackSelection(exoPlayer: ExoPlayer, playerConfig: PlayerConfig?) {
        super.applyTrackSelection(exoPlayer, playerConfig)
    }

    /**
     * Attached only to the player taken from a VideoState in reloadVideo's collector, and removed
     * when reloadVideo detaches that player.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            Timber.d("fjf exo state $playbackState")
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    currentVideoState?.let { videoState ->
                        viewModelScope.launch {
                            mutableStateFlow.emit(videoState.copy(buffering = true))
                        }
                    }
                }
                // Sets playerReady so the collector stops attaching and forwards later VideoStates
                // directly. For a player that was not ready when attached, this buffering-false
                // copy is the first emission of its state.
                Player.STATE_READY -> {
                    if (!playerReady) playerReady = true
                    currentVideoState?.let { videoState ->
                        viewModelScope.launch {
                            mutableStateFlow.emit(videoState.copy(buffering = false))
                        }
                    }
                }
            }
        }

        // The emitted error carries a new ExoPlayerWrapper rather than the player that failed.
        override fun onPlayerError(error: PlaybackException) {
            Timber.wtf(error, "fjf")
            viewModelScope.launch {
                mutableStateFlow.emit(ErrorState(exception = error, exoPlayer = ExoPlayerWrapper()))
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // With REPEAT_MODE_ONE, an automatic transition is the video looping back to its
            // start. It is counted as a full completion followed by a new REPEAT_PLAY start, and
            // analyticsStarted stays true so trackVideoStart does not fire again.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                currentVideoState?.let {
                    analyticsManager.trackMediaComplete()
                    BranchAnalytics.logVideoEvent(VideoEvent.StreamType.VERTICAL, completionType = VideoEvent.CompletionType.FULL)
                    analyticsStarted = true
                    analyticsManager.trackVideoPlayback(it.exoPlayer.video!!, VideoPlayerType.VERTICAL_PLAYER, Template.VIDEO_VERTICAL, ContinuousPlay.REPEAT_PLAY, ContentType.VIDEO)
                    analyticsManager.trackVideoEnd()
                    analyticsManager.trackAdBreakEnd()
                    BranchAnalytics.logEvent(
                        VideoEvent.buildStreamEvent(VideoEvent.StreamType.VERTICAL, null)
                    )
                }
            }
        }
    }

    /**
     * reloadVideo resets playerReady and clears attachedPlayer. Together they decide whether the
     * collector attaches a player or just forwards the state.
     */
    private var playerReady = false
    private var attachedPlayer: Player? = null

    // Marks the state as buffering when the attached player is currently buffering
    private fun withPlaybackState(videoState: VideoState): VideoState =
        attachedPlayer?.let {
            videoState.copy(
                buffering = it.playbackState == Player.STATE_BUFFERING
            )
        } ?: videoState

    /**
     * Closes an open view early by flushing pending analytics and logging a PARTIAL completion.
     * Resetting analyticsStarted lets the next video record a SWIPE_PLAY start, and the method
     * does nothing if no start is open.
     */
    fun trackPartialCompletion() {
        if (!analyticsStarted) return
        analyticsManager.flushEvents()
        BranchAnalytics.logVideoEvent(VideoEvent.StreamType.VERTICAL, completionType = VideoEvent.CompletionType.PARTIAL)
        analyticsStarted = false
    }

    /**
     * The ad screen's ad roll: once its preroll has ended (played or failed), the repository moves
     * on to the video, as the detail player's preroll listener does.
     */
    fun onAdRollStateChanged(state: AdRollState, ended: Boolean) {
        if (ended) videoProcessor.adComplete(state.copy(play = false))
    }

    fun trackClick(path: String, template: Template, videoClickType: VideoClickType){
        analyticsManager.trackVideoClickAction(path, template, videoClickType)
    }

    /**
     * Emits Loading first, then detaches and ends the old player, so its listener callbacks can no
     * longer touch the next video's state.
     */
    fun reloadVideo() {
        mutableStateFlow.value = Loading
        attachedPlayer?.removeListener(playerListener)
        playerReady = false
        attachedPlayer = null

        videoProcessor.exoPlayerWrapper.player?.let { videoProcessor.endVideo(it) }

        // A second call cancels the pending update job. The connection collector is a separate job
        // and keeps running across reloads.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // Waits until the repository reports Uninitialized or ErrorState before loading the
            // next item.
            getPlayerStates().first { it is Uninitialized || it is ErrorState }
            if (!isActive) return@launch
            // Only one collector is kept, and a new one starts only if none exists or the previous
            // one has ended.
            if (connectionJob == null || !connectionJob!!.isActive) {
                connectionJob = viewModelScope.launch {
                    connectionToken = authRepository.getMParticleId()
                    getPlayerStates().collect { videoState ->
                        val playerState = when (videoState) {
                            is AdRollState -> {
                                // An ad roll counts as the start of the video it wraps, so the
                                // view is recorded before the ad plays.
                                trackVideoStart(videoState.videoState)
                                videoState
                            }

                            is VideoState -> {
                                // A null currentVideoState means this is the first VideoState
                                // after a non-video state. Even then, trackVideoStart skips if a
                                // start is already open.
                                if (currentVideoState == null)
                                    trackVideoStart(videoState)
                                analyticsManager.trackAdBreakEnd()
                                prerollConfig = videoState.adConfig
                                videoConfig = videoState.videoConfig
                                currentVideoState = videoState
                                // There are three outcomes here. A ready player forwards the
                                // state, and a different player is attached but forwarded only if
                                // already STATE_READY. The same unready player yields null, and
                                // its state is emitted later by playerListener on STATE_READY.
                                if (playerReady) {
                                    withPlaybackState(videoState)
                                } else {
                                    if (attachedPlayer != videoState.exoPlayer.player) {
                                        playerReady = false
                                        attachedPlayer = videoState.exoPlayer.player
                                        attachedPlayer?.let {
                                            // Repeat-one makes the video loop, and playerListener
                                            // counts each loop in onPositionDiscontinuity.
                                            it.prepare()
                                            it.addListener(playerListener)
                                            it.repeatMode = Player.REPEAT_MODE_ONE
                                            if (it.playbackState == Player.STATE_READY)
                                                withPlaybackState(videoState)
                                            else null
                                        }
                                    } else null
                                }

                            }

                            else -> {
                                currentVideoState = null
                                videoState
                            }
                        }
                        // Null results are dropped, so this path never emits a VideoState for an
                        // unready player.
                        playerState?.let {
                            mutableStateFlow.emit(it)
                        }
                    }
                }
            }

            // Throws if currentIndex is out of range or the item is not a Video.
            initVideo(verticalVideosList.items[currentIndex] as Video)
            // The three leading PlayerConfig flags are all passed as false, and the trailing
            // callback does nothing.
            getSmilContent(
                PlayerConfig(
                    false,
                    false,
                    false,
                    appVersionName = MarketUtils.getVersionName()
                ),
                playerSize,
                smilCache[(verticalVideosList.items[currentIndex] as Video).mediaUrl]
            ) { }
            // Wait until the new video is ready before clearing the job
            stateFlow.first { it is VideoState }
            if (isActive) {
                updateJob = null
            }
        }
    }

    /**
     * For example, the first video records FIRST_PLAY, and after trackPartialCompletion the next
     * video records SWIPE_PLAY. Throws if the wrapper's video is null.
     */
    internal fun trackVideoStart(videoState: VideoState) {
        if (!analyticsStarted) {
            analyticsStarted = true
            analyticsManager.trackVideoPlayback(videoState.exoPlayer.video!!, VideoPlayerType.VERTICAL_PLAYER,
                Template.VIDEO_VERTICAL, if (firstPlay) ContinuousPlay.FIRST_PLAY
                else ContinuousPlay.SWIPE_PLAY, ContentType.VIDEO)
            analyticsManager.trackVideoEnd()
            BranchAnalytics.logEvent(
                VideoEvent.buildStreamEvent(VideoEvent.StreamType.VERTICAL, null)
            )
            firstPlay = false
        }

    }
}
