/*
 * Connects the fragment's video player to a shared video repository. It saves the start video,
 * sends load and preroll events into the repository's event flow, and narrows the repository's
 * state flow to states of that start video. A matching state sets the player, its configs and the
 * SMIL content, and applies track selection unless an ad is playing; the narrowed flow feeds the
 * video and ad roll LiveData. Player callbacks become events on one StateFlow, and a pending flag
 * pairs each tracked stream start with one completion. initVideo must run before anything reads
 * startVideo, and clearing the view model ends the video in the repository.
 */
package com.cylara.news.player

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.accessibility.CaptioningManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.cylara.identity.ui.components.PrerollTrigger
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.deeplink.ShareManager
import com.cylara.news.mmp.BranchAnalytics
import com.cylara.news.mmp.events.VideoEvent
import com.cylara.news.network.model.Video
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.event.StartPreroll
import com.cylara.news.player.listener.AdobeMediaAnalyticsListener
import com.cylara.news.player.listener.ComscoreAnalyticsListener
import com.cylara.news.player.repository.PrepareForVideoAction
import com.cylara.news.player.repository.VideoProcessorRepository
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.ErrorState
import com.cylara.news.player.state.Uninitialized
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoState
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.ads.PrerollConfig
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.utils.PlayerCookieUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.CookieHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Acts as the player's listener and the repository's state delegate; initVideo hands this instance
 * to the repository.
 */
@HiltViewModel
open class PlayerFragmentViewModel @Inject constructor(
    private val application: Application,
    internal val savedState: SavedStateHandle,
    private val roomDatabase: NbcRoomDatabase,
    internal val videoProcessor:VideoProcessorRepository,
    internal val comScoreManager: ComScoreManager,
    internal val analyticsManager: AnalyticsManager,
    private val analyticsDispatcher: AnalyticsDispatcher,
    val authRepository: AuthRepository,
    internal val shareManager: ShareManager,
    private val configUtils: ConfigUtils
) : ViewModel(), Player.Listener, ListenerProvider, VideoPlayerStateDelegate {
    /**
     * Set from the start video's player state, so reading it before such a state arrives throws.
     */
    lateinit var videoConfig: VideoConfig
    var autoPlayOverride: Boolean? = null
    internal var lastPosition: Long? = null
    var comscoreListener: ComscoreAnalyticsListener? = null
    var adobeListener: AdobeMediaAnalyticsListener? = null
    var nielsenAppId: String? = null
    var stateInitialized = false
    internal val playerStateLive = MutableLiveData<SmilContent>()
    /**
     * A StateFlow holds only the latest event and skips a value equal to the current one; null
     * stands for no event.
     */
    private val _events = MutableStateFlow<Any?>(null)
    val readOnlyEvents: StateFlow<Any?> = _events
    var loadVideo: LoadVideo? = null
    var player: ExoPlayer?=null
    lateinit var prerollConfig: PrerollConfig
    var currentTracks: Tracks?=null
    /**
     * True from a tracked stream start until its completion is tracked; while true, further start
     * calls return at once.
     */
    private var trackingPending = false

    // Forwards only states of the start video, starting from the repository's initial state.
    private val playerStates =videoProcessor. stateFlow.mapNotNull { event ->
        var state: VideoPlayerState? = event

        // Every state before the repository's first Uninitialized is dropped, so older states are
        // not forwarded; that Uninitialized sets the flag and lets later states through.
        if (!stateInitialized && state !is Uninitialized) return@mapNotNull null
        stateInitialized = true

        when (event) {
            is VideoState, is AdRollState -> {
                // An ad roll carries the video state of the content that follows it, so both cases
                // read the same player.
                val videoState = if (event is AdRollState) event.videoState
                    else event as VideoState
                val exoPlayer = videoState.exoPlayer

                // States of any other video become null below and are dropped from the flow.
                if (exoPlayer.video?.playbackId == savedState.get<Video>("start-vid")?.playbackId) {
                    this.player = exoPlayer.player
                    // Throws if the matching state has no video config.
                    videoConfig = exoPlayer.videoConfig!!
                    prerollConfig = videoState.adConfig
                    playerStateLive.value = exoPlayer.smilContent

                    // Track selection is not applied while the repository reports an ad playing.
                    if (!videoProcessor.isAdPlaying) {
                        player?.let {
                            applyTrackSelection(it, event.exoPlayer.playerConfig)
                        }
                    }
                } else {
                    state = null
                }
            }

            is ErrorState -> {
                // An error publishes an empty SMIL content; the error state itself is still
                // forwarded.
                playerStateLive.value = SmilContent()
            }

            else -> {}
        }

        state
    }

    init {
        // Runs once per view model, before any state is collected.
        videoProcessor.init()
    }

    /**
     * The start video's playback states, for the fragment's player view; ad roll states are left
     * out (the preroll listener hands their video state over once the ad ends).
     */
    val lazyValue: LiveData<VideoState> by lazy {
        // Built on first read; collection runs in viewModelScope, so it ends when the view model
        // is cleared.
        getPlayerStates().filterIsInstance<VideoState>().asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * The start video's ad roll states: a preroll is to run before its content.
     */
    val adRollStates: LiveData<AdRollState> by lazy {
        getPlayerStates().filterIsInstance<AdRollState>().asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Seconds left until paused playback resumes on its own; 0 resumes it.
     */
    val resumeIn = MutableSharedFlow<Int>(replay = 1)

    /**
     * Whether the preroll's countdown timer is showing.
     */
    val prerollShowTimerStarted = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * Time left until playback resumes, from the last [resumeIn] value.
     */
    val autoResume: AutoResume
        get() = (resumeIn.replayCache.lastOrNull() ?: 0).let { AutoResume(it / 60, it % 60) }

    data class AutoResume(val minutes: Int, val seconds: Int)

    /**
     * Readies the repository for the fragment's player: outside picture-in-picture the player state
     * is reset, so the states of the new video are forwarded; in picture-in-picture the running
     * player is kept.
     */
    suspend fun initPlayer(context: Context, inPip: Boolean) {
        if (!inPip) {
            PrepareForVideoAction(videoProcessor.eventFlow).prepareForVideo()
        }
    }

    fun initVideo(v: Video, nielsenId: String = application.getString(R.string.nielsen_app_id)) {
        // Must come before getSmilContent and any read of startVideo, which throws when no value
        // is saved.
        savedState.set("start-vid", v)
        nielsenAppId = nielsenId
        videoProcessor.viewModel = this
        // Also clears the saved track selection and the last event, so the new video starts from
        // defaults.
        setupDefaultValues()
    }

    override fun onPlayerError(error: PlaybackException) {
        viewModelScope.launch {
            _events.emit(PlayerError(error))
        }
    }

    fun getSmilContent(playerConfig: PlayerConfig?, visibleSize: Point?,
                       smilContent: SmilContent?, preroll: PrerollTrigger?) {
        viewModelScope.launch {
            // Autostart follows the saved "auto-play" value, or true if none is saved; a missing
            // Nielsen id is sent as an empty string and a missing size as Point(0, 0).
            val video2 = LoadVideo(
                video = startVideo,
                config = playerConfig,
                nielsenAppId = nielsenAppId?:"",
                playerSize = visibleSize ?: Point(),
                autoStart = savedState.get<Boolean>("auto-play") ?: true,
                smilContent = smilContent
            ).also {
                loadVideo = it
            }
            // A preroll trigger wraps the same load in StartPreroll; loadVideo keeps the unwrapped
            // load either way.
            val event = if(preroll!=null)StartPreroll(video2 )else video2
            videoProcessor.eventFlow.emit(event)

        }
    }

    /**
     * Open so a subclass can supply another state source; lazyValue and adRollStates both read
     * through it.
     */
    open fun getPlayerStates(): Flow<VideoPlayerState> = playerStates

    /**
     * Video the player was started with.
     */
    val startVideo: Video
        get() = savedState.get<Video>("start-vid")!!

    fun setAutoPlay(autoPlay: Boolean?) {
        // Only the first non-null value sticks until null clears it: true, then false leaves true;
        // null then resets it, and a later false sets false.
        if (autoPlayOverride == null) {
            autoPlayOverride = autoPlay
        }
        if (autoPlay == null) {
            autoPlayOverride = null
        }
    }

    fun setTrackingFlags(adsEnabled: Boolean, isFullEpisode: Boolean) {
      videoProcessor.setVolumeState( adsEnabled,  isFullEpisode)
    }

    fun setupDefaultValues() {
        // With no saved selection, applyTrackSelection builds defaults from the captioning
        // settings; C.TIME_UNSET is Media3's marker for no time.
        savedState.set<Bundle>("track-selection", null)
        savedState.set("auto-pause", false)
        savedState.set("start-item-idx", -1)
        savedState.set("start-posi", C.TIME_UNSET)
        // Emitting null drops the previous video's last event, so new collectors don't receive it.
        viewModelScope.launch { _events.emit(null) }
    }

    /**
     * Restores the saved track selection, or builds defaults that follow the system
     * captioning settings, and applies it to [player].
     */
    open fun applyTrackSelection(player: ExoPlayer, playerConfig: PlayerConfig?) {
        // Cleared so tracks of the previous video are not taken as current.
        currentTracks = null
        val cookieManager = PlayerCookieUtils.cookieManager
        // Makes the player's cookie manager the process-wide default only when another handler is
        // set.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        val tracksBundle =
            savedState.get<Bundle>("track-selection")
        // A saved selection wins over the defaults.
        val parameters = if (tracksBundle != null) {
            TrackSelectionParameters.fromBundle(tracksBundle)
        } else {
            TrackSelectionParameters.Builder()
                .setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(application)
                .setSelectUndeterminedTextLanguage(true)
                .setTrackTypeDisabled(
                    C.TRACK_TYPE_TEXT,
                    application.getSystemService(CaptioningManager::class.java)?.isEnabled != true
                )
                .build()
        }
        player.trackSelectionParameters = parameters
    }


    fun trackCompletion(duration: Long, autoPlay: Boolean) {
        // Nothing is tracked for autoplay, or when no start has been tracked since the last
        // completion.
        if (autoPlay || !trackingPending) {
            return
        }
        val videoMediaLive = startVideo.liveStream ?: false
        // Full when the played duration reaches the video's length: with length 120, a duration of
        // 120 or more is full and 90 is partial.
        val isFullVideo = duration >= startVideo.length
        // A live stream is FAST or live according to isFastVideo; anything not live counts as a
        // clip.
        BranchAnalytics.logVideoEvent(
            if (videoMediaLive) if (startVideo.isFastVideo) VideoEvent.StreamType.FAST
            else VideoEvent.StreamType.LIVE_STREAM
            else VideoEvent.StreamType.VIDEO_CLIP,
            if (isFullVideo) VideoEvent.CompletionType.FULL
            else VideoEvent.CompletionType.PARTIAL
        )
        analyticsManager.flushEvents()
        // Lets trackStreamStart track the next stream.
        trackingPending = false
    }


    fun trackStreamStart(
        smilContent: SmilContent?,
        video: Video?,
        autoPlay: Boolean,
        isTopDock: Boolean,
        template: Template,
        playType: ContinuousPlay,
        contentType: ContentType
    ) {
        if (trackingPending) {
            return
        }
        // The flag is set before the null checks, so a call with no video or SMIL video still
        // blocks later starts until trackCompletion clears it.
        trackingPending = true
        video?:return
        val content = smilContent ?: return
        val videoMedia = content.video ?: return
        // Overwrites the video's caption with the SMIL title, or with an empty string when there
        // is none.
        video.caption = videoMedia.title.orEmpty()
        val appVideoPlayerType =
            when {
                contentType == ContentType.FAST -> VideoPlayerType.FAST_PLAYER
                video.liveStream ?: false -> VideoPlayerType.LIVE_PLAYER
                autoPlay -> VideoPlayerType.FULL_PLAYER
                isTopDock -> VideoPlayerType.ARTICLE_PLAYER
                else -> VideoPlayerType.WEATHER_PLAYER
            }
        analyticsManager.trackVideoPlayback(
            video, appVideoPlayerType, template, playType, contentType
        )
        analyticsManager.trackVideoStart()
        BranchAnalytics.logEvent(
            VideoEvent.buildStreamEvent(
                when {
                    video.liveStream ?: false ->
                        if (video.isFastVideo) VideoEvent.StreamType.FAST
                        else VideoEvent.StreamType.LIVE_STREAM

                    else -> VideoEvent.StreamType.VIDEO_CLIP
                }, null
            )
        )

    }


    override fun onPlaybackEvent(eventType: Int, systemState: Boolean) {
        // A true systemState tracks a play of the start video; false resets the dispatcher's video
        // instead.
        if (systemState) {
            val video = startVideo
            analyticsDispatcher.dispatch { it.trackVideoPlay(video) }
            return
        }
        analyticsDispatcher.dispatch { it.resetVideo() }
    }

    override fun onTracksChanged(tracks: Tracks) {
        viewModelScope.launch { _events.emit(TrackChange(tracks)) }
    }

    /** The player loadPlayer sets up and addAndShowLivePlayerFragment shows. */
    private var livePlayer: PlayerFragment? = null

    /**
     * Sets up a player of [video] in [fragment]'s weather page ([playerConfig] and [playerSize] as
     * the player takes them), telling [completionListener] when the video ends.
     */
    fun loadPlayer(
        video: Video,
        playerConfig: PlayerConfig?,
        fragment: Fragment,
        shareManager: ShareManager,
        playerSize: Point?,
        completionListener: VideoCompletionListener
    ) {
        // The share URL is generated before the player fragment is created.
        shareManager.generateShareUrl(
            ShareContent(video.url.toString(), video.title, video.subtitle, video.featuredImage?.large, video.networkObjectID.toString())
        )
        videoProcessor.playbackActive = true
        // The fragment is only created here; addAndShowLivePlayerFragment puts it on screen.
        livePlayer = PlayerFragment.newInstance(video, playerConfig, false, playerSize)
            .also { it.completionListener = completionListener }
    }

    /** Shows the player loadPlayer set up in [fragment]'s weather player box, tagged "weather_player". */
    fun addAndShowLivePlayerFragment(fragment: Fragment, transaction: FragmentTransaction) {
        // Does nothing if loadPlayer has not run; commit schedules the replace rather than running
        // it at once.
        livePlayer?.let { transaction.replace(R.id.weather_player, it, "weather_player").commit() }
    }

    override fun onCleared() {
        // The listener comes off before the repository ends the video; with no player ever set,
        // both steps are skipped.
        player?.removeListener(this)
        player?.let { videoProcessor.endVideo(it) }
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Collectors see only the latest event, so a state change can be replaced by a later event
        // before it is read.
        viewModelScope.launch { _events.emit(PlayingState(playbackState)) }
    }
}
