/*
 * Runs one video inside a fragment, with an optional preroll ad before the content. onCreate reads
 * the video, config, PiP flag and size from the arguments and asks the view model to build the
 * player and load the video. The view-model streams then drive the screen: an AdRollState puts a
 * preroll ad view over the player, a VideoState attaches the ExoPlayer to the player view and
 * starts it, and the resume countdown swaps the player for an overlay. The shared flags
 * prerollPlaying and adCompleted decide whether pause, resume and volume commands go to the ad
 * view or to the content player, and fullScreen decides what back and end-card dismissal do. Later
 * lifecycle callbacks pause playback, save the position, detach the player and report completion.
 */
package com.cylara.news.player

import android.content.pm.ActivityInfo
import android.graphics.Point
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.cylara.news.NbcFragment
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.extension.isTablet
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.DetailBaseFragment
import com.cylara.news.player.event.EndVideo
import com.cylara.news.player.repository.detachPlayer
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.VideoState
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.player.view.EndVideoCardLayout
import com.cylara.news.shared.databinding.FragmentPlayerBinding
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.view.NbcPlayerView
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements the end card's dismiss listener so that dismissing the card while in full screen also
 * leaves full screen.
 */
@AndroidEntryPoint
@UnstableApi
class PlayerFragment : Hilt_PlayerFragment<FragmentPlayerBinding>(
    FragmentPlayerBinding::inflate
), EndVideoCardLayout.EndCardDismissListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the safe calls on it do nothing
     * outside the view's lifetime.
     */
    private var playerView: NbcPlayerView? = null
    /**
     * Built in startPlayback; message 1 is sent there and removed in onPause and before the
     * handler is replaced.
     */
    internal var playbackHandler: VideoPlaybackHandler? = null
    /**
     * Called when readOnlyEvents reports STATE_ENDED for the content player.
     */
    var completionListener: VideoCompletionListener? = null

    /**
     * Handed to VideoPlaybackHandler only when analytics are not disabled in playerConfig.
     */
    var detailFragment: DetailBaseFragment<*>? = null

    /**
     * Becomes the end card's item listener in onViewCreated, so it must be assigned before the
     * view is created to take effect.
     */
    var endCardFragment: DetailBaseFragment<*>? = null

    @Inject lateinit var playerUtils: PlayerUtils

    var screenName: String? = null

    @Inject lateinit var comScoreManager: ComScoreManager

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var configUtils: ConfigUtils

    @Inject lateinit var analyticDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Taken from playerConfig.canShowPip; when true, startPlayback uses the processor's lastVolume
     * instead of volume, and the player view gets the same flag.
     */
    internal var useAltVolume: Boolean = false
    /**
     * Taken from isMutedDefault; when true, updatePlayState sets the content or ad volume to 0.
     */
    internal var muteAdAudio: Boolean = false
    /**
     * Taken from isRefreshTime; onPause passes it to NbcFragment.isExpired to decide whether to
     * clear the view model's lastPosition.
     */
    private var resumeTimeout: Long? = null

    var playerConfig: PlayerConfig? = null

    /**
     * Set by startPreroll and cleared only by playVideo, so a second AdRollState for the same
     * video starts no second ad view.
     */
    private var prerollPlaying: Boolean = false

    internal var location: Location? = null

    internal var playerSize: Point? = null


    /**
     * Read from ARG_IN_PIP; when true, onDestroyView does not report completion.
     */
    private var inPip: Boolean = false
    /**
     * While false and a preroll is playing, pause, resume and volume go to prerollAdView instead
     * of the content player; startPreroll and playVideo reset it.
     */
    internal var adCompleted: Boolean = false
    /**
     * Captured by pausePlayback and onStop, then reported by onDestroyView as the completion
     * position.
     */
    private var savedPosition: Long = 0

    internal var prerollAdView: NbcPrerollAdView? = null

    internal var fullScreen = false
    /**
     * The view's parent before full screen; exitFullScreen puts the view back into it and then
     * clears it.
     */
    private var originalParent: ViewGroup? = null

    /**
     * Works on the given fragment: it unlocks rotation, records the view's parent, moves the view
     * into the activity's android.R.id.content root so it covers the whole screen, and marks the
     * end card as full screen.
     */
    internal fun enterFullScreen(fragment: PlayerFragment) {
        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        // The parent must be recorded before the view is removed, or exitFullScreen has nowhere to
        // put it back.
        fragment.originalParent = fragment.view?.parent as? ViewGroup
        fragment.originalParent?.removeView(fragment.view)

        fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content).addView(fragment.view)

        fragment.fullScreen = true
        // Only tablets re-apply the end card's layout constraints for full screen.
        fragment.binding.let {
            it.endVideo.fullscreen = true
            when {
                it.endVideo.context.isTablet() -> {
                    (it.endVideo).applyLayoutConstraints(true)
                }
            }
        }

        // Hide the nav bar and status bar in sticky immersive mode
        fragment.requireActivity().window.decorView.apply {
            // The flags are ORed into the current value so that other system UI flags stay set.
            systemUiVisibility = (systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        // Registers the player view's controller listeners again after the move.
        fragment.setUpClickListeners()
    }

    /**
     * Reverses enterFullScreen: locks portrait unless the video config allows rotation, moves the
     * view from the content root back to originalParent, and clears the immersive flags.
     */
    fun exitFullScreen() {
        if (!viewModel.videoConfig.allowRotation) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        (this.view?.parent as? ViewGroup)?.removeView(this.view)
        originalParent?.addView(this.view)

        originalParent = null

        fullScreen = false
        binding.let {
            it.endVideo.fullscreen = false
            when {
                it.endVideo.context.isTablet() -> {
                    (it.endVideo).applyLayoutConstraints(false)
                }
            }
        }

        // Show the nav bar and status bar again
        requireActivity().window.decorView.apply {
            // Each flag is cleared with and-inv, so flags set by other code are kept.
            systemUiVisibility = (systemUiVisibility
                    and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()
                    and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
                    and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
                    and View.SYSTEM_UI_FLAG_IMMERSIVE.inv()
                    and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv())
        }

        setUpClickListeners()
    }


    val endVideoLayout: EndVideoCardLayout
        get() = binding.endVideo

    /**
     * Scoped to this fragment, so the player and saved state live as long as the fragment does.
     */
    val viewModel: PlayerFragmentViewModel by viewModels()

    var ready = true

    /**
     * True while the fragment can take its video: [ready] and its view is there.
     */
    fun isReady(): Boolean = ready && isFragmentActive()

    /**
     * Enabled from the start and registered in onCreate with this fragment as owner. In full
     * screen it clicks the controller's full-screen button, whose listener calls exitFullScreen;
     * otherwise it finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fullScreen) {
                requireView()
                    .findViewById<ImageButton?>(R.id.exo_fullscreen)
                    ?.performClick()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * For a new video it reports completion of the old one at its current position, detaches the
     * old player, loads the new video, hides the end card and resets defaults. A preroll still
     * running is stopped and torn down, and both preroll flags are reset so the next AdRollState
     * can start a new ad. For the same video it only resumes through updatePlayState(false): the
     * ad view if adCompleted is false, otherwise the content player.
     */
    fun playVideo(video: Video) {
        viewModel.videoProcessor.autoPlayEnabled = true
        if (video != viewModel.startVideo) {
            viewModel.trackCompletion(
                playerView?.currentPosition ?: 0L,
                playerConfig?.disableAnalytics == true
            )
            viewModel.player?.let {
                lifecycleScope.launch { viewModel.videoProcessor.detachPlayer(EndVideo(it)) }
            }
            viewModel.initVideo(video)
            // Posted to the player view's message queue, so the end card is hidden after work
            // already queued there.
            binding.playerView.post { setEndCardVisible(false) }
            binding.playerView.setPlayer(null)
            viewModel.setupDefaultValues()
            if (prerollPlaying && !adCompleted) {
                prerollAdView?.let {
                    it.currentSlot?.stop()
                    it.tearDown(true)
                }
            }
            prerollPlaying = false
            adCompleted = false
        } else {
            updatePlayState(false)
        }
    }

    /**
     * The media URL of the video playing now.
     */
    fun getVideoUrl(): String = viewModel.startVideo.mediaUrl

    /**
     * Plays the video the fragment was created with.
     */
    fun playDefaultVideo() {
        // Reads the key that newInstance writes; checkNotNull throws IllegalStateException if the
        // video is missing.
        playVideo(checkNotNull(requireArguments().getParcelable<Video>("ARGS_VIDEO")))
    }

    /**
     * Plays the stream at [url] in place of the current video.
     */
    fun playVideoUrl(url: String) {
        playVideo(Video().also { it.url = url })
    }

    /**
     * Only acts while the fragment has its view. It saves the content position, then pauses the ad
     * view during an unfinished preroll, or else the content player if it is playing.
     */
    fun pausePlayback() {
        if (isFragmentActive()) {
            savedPosition = playerView?.currentPosition ?: 0L
            if (prerollPlaying && !adCompleted) {
                prerollAdView?.pause()
            } else {
                if (binding.playerView.currentPlayer?.isPlaying == true) {
                    binding.playerView.currentPlayer?.pause()
                }
            }
        }
    }

    /**
     * Reads the arguments written by newInstance. initPlayer runs in a coroutine, so it may finish
     * after the rest of onCreate. A missing config leaves both flags false and the timeout null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        inPip = args.getBoolean(ARG_IN_PIP, false)
        playerSize = args.getParcelable(ARG_PLAYER_SIZE)
        playerConfig = args.getParcelable(ARG_PLAYER_CONFIG)
        lifecycleScope.launch {
            viewModel.initPlayer(requireContext(), inPip)
        }
        playerView
            ?.controlView?.hide()
        viewModel.initVideo(
            checkNotNull(args.getParcelable<Video>("ARGS_VIDEO"))
        )
        useAltVolume = playerConfig?.canShowPip ?: false
        muteAdAudio = playerConfig?.isMutedDefault ?: false
        resumeTimeout = playerConfig?.isRefreshTime
        // Tied to this fragment's lifecycle, so the callback is only active while the fragment is
        // at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Binds the player view, the end card, the error messages and every view-model stream to the
     * view's lifecycle, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = view.findViewById(R.id.player_view)
        playerView?.useAltVolume = useAltVolume
        // The controller is shown unless the config explicitly hides it; a null config shows it.
        playerView?.setUseController(playerConfig?.hideController != true)
        // Only on first creation are defaults reset and the player hidden; startPlayback makes it
        // visible again.
        if (savedInstanceState == null) {
            viewModel.setupDefaultValues()
            playerView?.visibility = View.GONE
        }
        setUpClickListeners()
        binding.endVideo.onEndCardItemListener = endCardFragment
        binding.endVideo.onDismissListener = this

        playerView?.setErrorMessageProvider(
            PlaybackErrorMessageProvider(this)
        )

        viewModel.lazyValue.observe(viewLifecycleOwner) { state: VideoState ->
            startPlayback(state)
        }
        viewModel.adRollStates.observe(viewLifecycleOwner) { state: AdRollState ->
            startPreroll(state)
        }
        viewModel.playerStateLive.observe(viewLifecycleOwner, PlayerFragmentObserver(::onSmilContentUpdated))
        // The end of the video goes to the completion listener, which offers the next videos on the end card.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.readOnlyEvents.collect { event ->
                if (event is PlayingState && event.state == androidx.media3.common.Player.STATE_ENDED) completionListener?.onVideoComplete()
            }
        }
        // The video is resolved once the container has its size, which the ad request carries.
        binding.playerContainer.post(PlayerSizeUpdater(this))

        // Passes adCompleted: once the ad is done a tap plays the content, while an unfinished
        // preroll is resumed instead.
        binding.resumeOverlay.setOnClickListener { updatePlayState(adCompleted) }

        viewLifecycleOwner.lifecycleScope.launch {
            // A value of 0 means the countdown is over, so the overlay is hidden and play starts;
            // any other value shows the countdown. collectLatest drops the handling of a value
            // when a newer one arrives.
            viewModel.resumeIn
                .collectLatest {
                    if (it == 0) {
                        setControlsVisible(false)
                        updatePlayState(true)
                    } else {
                        setControlsVisible(true)
                    }
                }
        }

        // Each value cancels the job launched for the previous one; true starts the end card timer
        // in a child job, false stops it at once.
        viewLifecycleOwner.lifecycleScope.launch {
            var job: Job? = null
            viewModel.prerollShowTimerStarted
                .onEach { showTimer ->
                    job?.cancel()
                    if (showTimer) {
                        job = launch {
                            binding.endVideo.toggleTimer(true)
                        }
                    } else {
                        binding.endVideo.toggleTimer(false)
                    }
                }
                .collectLatest {}
        }
    }

    /**
     * Puts the preroll ad view over the player and starts its ad request; the preroll listener
     * removes the view and starts the content once the ads are done or failed.
     */
    private fun startPreroll(state: AdRollState) {
        // Runs once per video: the flag stays set until playVideo clears it.
        if (prerollPlaying) return
        prerollPlaying = true
        adCompleted = false
        // The ad SDK is given the activity itself, as the ad view's context.
        prerollAdView = NbcPrerollAdView(requireActivity()).also { adView ->
            adView.setAdConfig(state.videoState.adConfig)
            adView.setListener(PlayerPrerollAdListener(this, state.videoState))
            (requireView() as FrameLayout).addView(adView)
        }
        // Runs in the view's lifecycle scope, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadPreRollAd() }
    }

    /**
     * Shows the player and restores auto-play and the start item and position from savedState
     * before prepare. It attaches the ExoPlayer, sets the volume and full-screen state, and starts
     * a new VideoPlaybackHandler with message 1. Example: start-item-idx 2 and start-posi 15000
     * seek to item 2 at 15000 ms; a missing index (-1) skips the seek.
     */
    @UnstableApi
    internal fun startPlayback(state: VideoState) {
        analyticDispatcher.dispatch { it.trackVideoPlay(viewModel.startVideo) }
        val c = binding
        c.loadingIndicator.visibility = View.GONE
        if (isAdded) {
            if (playerConfig?.disableAnalytics != true) {
                analyticsManager.trackScrollDepth(0.0)
            }
            val videoView = c.playerView
            videoView.visibility = View.VISIBLE

            val shouldAutoPlay = viewModel.savedState.get<Boolean>("auto-play") ?: true
            videoView.setPlayWhenReady(shouldAutoPlay)
            if ((viewModel.savedState.get<Int>("start-item-idx") ?: -1) != -1) {
                val itemIdx = viewModel.savedState.get<Int>("start-item-idx") ?: -1
                val itemPosi = viewModel.savedState.get<Long>("start-posi") ?: 0L
                state.exoPlayer.player?.seekTo(itemIdx, itemPosi)
            }
            // Drops the old handler's pending message before it is replaced.
            playbackHandler?.removeMessages(1)
            // The view model's player must exist here; a null player throws NullPointerException.
            state.exoPlayer.player!!.prepare()
            if (viewModel.videoProcessor.autoPlayEnabled) {
                state.exoPlayer.player!!.playWhenReady = true
            }
            videoView.setPlayer(state.exoPlayer.player)
            if (playerConfig?.isFromLcb == true) {
                viewModel.setTrackingFlags(true, true)
            }
            videoView.setVolume(
                if (useAltVolume) {
                    viewModel.videoProcessor.lastVolume
                } else {
                    viewModel.videoProcessor.volume
                }
            )
            playerView?.setFullScreen(fullScreen)
            playbackHandler = VideoPlaybackHandler(
                playerView,
                if (playerConfig?.disableAnalytics != true) {
                    detailFragment
                } else {
                    null
                }
            )
            playbackHandler?.obtainMessage(1)?.also {
                msg ->
                playbackHandler?.sendMessage(msg)
            }
        }
    }

    /**
     * For LCB configs the timer views follow isShowing; when showing, the remaining minutes and
     * seconds of autoResume are drawn and the method returns early without touching the player.
     * When hiding, or without LCB, the player view and the resume overlay are swapped: showing
     * hides the player.
     */
    private fun setControlsVisible(isShowing: Boolean) {
        if (playerConfig?.isFromLcb == true) {
            with(binding.timerComposeView) {
                visibility = if (isShowing) View.VISIBLE else View.GONE
            }
            with(binding.timerContainer) {
                visibility = if (isShowing) View.VISIBLE else View.GONE
            }
            if (isShowing) {
                with(binding) {
                    timerComposeView.visibility = View.VISIBLE
                    timerComposeView.setContent {
                        Text(
                            text = getString(
                                R.string.timer,
                                viewModel.autoResume.minutes,
                                viewModel.autoResume.seconds
                            ),
                            color = colorResource(id = R.color.text_clickable)
                        )
                    }
                }
                return
            }
        }
        binding.playerView.visibility = if (isShowing) View.GONE else View.VISIBLE
        binding.resumeOverlay.visibility = if (isShowing) View.VISIBLE else View.GONE
    }

    /**
     * Plays the content when the ad is done or isPlaying is true; otherwise resumes the ad view.
     */
    fun updatePlayState(isPlaying: Boolean?) {
        if (isFragmentActive()) {
            if (adCompleted || true == isPlaying) {
                // Adjust player state to match Live Event Card button state.
                binding.playerView.videoSurfaceView.let {
                    if (it is GLSurfaceView) {
                        it.onResume()
                    }
                    viewModel.savedState["auto-pause"] = false
                }
                with(binding.playerView) {
                    setVolume(
                        if (muteAdAudio || playerUtils.cachedAutoPlay ?: playerUtils.isAutoPlayEnabled()) {
                            0f
                        } else {
                            1f
                        }
                    )
                    // Plays when auto-play is enabled or isPlaying is true; otherwise stops
                    // play-when-ready and pauses.
                    if (viewModel.videoProcessor.autoPlayEnabled || true == isPlaying) {
                        currentPlayer?.play()
                    } else {
                        setPlayWhenReady(false)
                        currentPlayer?.pause()
                    }
                }
            } else {
                // Reached while a preroll is unfinished and isPlaying is false or null.
                prerollAdView?.resume()
                prerollAdView?.apply {
                    adVolume =
                        if (muteAdAudio || playerUtils.cachedAutoPlay ?: playerUtils.isAutoPlayEnabled()) {
                            0f
                        } else {
                            1f
                        }
                }
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume, so the processor already counts as resumed during the
        // superclass callback.
        viewModel.videoProcessor.resumed = true
        super.onResume()
        // Outside PiP, the LCB flag decides play; a null config passes null, which plays only if
        // the ad is done. In PiP the countdown controls are shown instead.
        if (!viewModel.videoProcessor.isInPictureInPicture) {
            val isFromLcb = playerConfig?.isFromLcb
            updatePlayState(isFromLcb)
        } else {
            setControlsVisible(true)
        }
    }

    /**
     * Does nothing in PiP, so playback goes on there. Once the ad is done, or for M3u8-only
     * videos, it stores the pause time, pauses any GL surface, marks auto-pause and stops
     * play-when-ready; otherwise it pauses the ad and clears lastPosition if the timeout has
     * passed.
     */
    override fun onPause() {
        super.onPause()
        if (!viewModel.videoProcessor.isInPictureInPicture) {
            when {
                adCompleted || viewModel.startVideo.isM3u8Only -> {
                    // Stores wall-clock milliseconds, which the expiry check in the other branch
                    // compares against.
                    viewModel.lastPosition = System.currentTimeMillis()
                    playerView?.videoSurfaceView.let { if (it is GLSurfaceView) it.onPause() }
                    viewModel.savedState["auto-pause"] = true
                    binding.playerView.setPlayWhenReady(false)
                }
                else -> {
                    prerollAdView?.pause()
                    resumeTimeout?.let {
                        if (NbcFragment.isExpired(viewModel.lastPosition ?: 0L, it)) {
                            viewModel.lastPosition = null
                        }
                    }
                }
            }
            playbackHandler?.removeMessages(1)
        }
    }

    /**
     * The position is saved before the player is detached from the view.
     */
    override fun onStop() {
        savedPosition = playerView?.currentPosition ?: 0
        binding.playerView.setPlayer(null)
        super.onStop()
    }

    /**
     * In PiP the player stays attached. The preroll listener is cleared first, so the ad view no
     * longer calls back into the fragment during teardown; completion is reported unless this
     * instance was created for PiP; and an unfinished preroll is stopped.
     */
    override fun onDestroyView() {
        if (!viewModel.videoProcessor.isInPictureInPicture) {
            viewModel.player?.let {
                lifecycleScope.launch { viewModel.videoProcessor.detachPlayer(EndVideo(it)) }
            }
        }
        prerollAdView?.setListener(null)
        if (!inPip) {
            viewModel.trackCompletion(savedPosition, playerConfig?.disableAnalytics == true)
        }
        setEndCardVisible(false)
        if (!adCompleted) {
            prerollAdView?.currentSlot?.stop()
            prerollAdView?.tearDown(true)
        }
        comScoreManager.streamingAnalytics.notifyEnd()
        // Cleared before super.onDestroyView, so later safe calls on it do nothing.
        playerView = null
        super.onDestroyView()
    }

    /**
     * True while the fragment is added and has its view, so the binding and player view may be used.
     */
    private fun isFragmentActive(): Boolean = isAdded && view != null

    /**
     * Visibility and the end card timer always change together.
     */
    internal fun setEndCardVisible(isVisible: Boolean) {
        binding.endVideo.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.endVideo.toggleTimer(isVisible)
    }

    /**
     * Full-screen changes enter or leave full screen, PiP changes toggle the countdown controls,
     * and share pauses playback before sharing.
     */
    private fun setUpClickListeners() {
        playerView?.setControllerOnFullScreenModeChangedListener { isFullScreen ->
            when (isFullScreen) {
                true -> {
                    enterFullScreen(this)
                }
                else -> {
                    exitFullScreen()
                }
            }
        }
        playerView?.setControllerOnPipModelChangedListener { isInPip ->
            setControlsVisible(isInPip)
        }
        playerView?.setControllerOnPipModeClickListener(PlayerPipModeClickListener(this))
        playerView?.setControllerOnShareButtonClickListener {
            pausePlayback()
            PlayerShareClickListener(this).onShareButtonClick()
        }
        playerView?.setControllerOnComponentClickListener {
            setEndCardVisible(false)
        }
    }

    /**
     * Leaves full screen through the same button click as the back callback; outside full screen
     * nothing happens.
     */
    override fun onDismiss() {
        if (fullScreen) {
            // exits full screen
            requireView()
                .findViewById<ImageButton?>(R.id.exo_fullscreen)
                ?.performClick()
        }
    }

    companion object {
        const val ARG_PLAYER_SIZE = "player_size"
        const val ARG_PLAYER_CONFIG = " args_player_config"
        private const val ARG_IN_PIP = "in_pip"

        /**
         * Writes the arguments that onCreate reads; the video key is also read by
         * playDefaultVideo.
         */
        fun newInstance(
            video: Video,
            playerConfig: PlayerConfig? = null,
            inPip: Boolean = false,
            playerSize: Point? = null
        ): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = androidx.core.os.bundleOf(
                "ARGS_VIDEO" to video,
                ARG_PLAYER_CONFIG to playerConfig,
                ARG_IN_PIP to inPip,
                ARG_PLAYER_SIZE to playerSize
            )
            return fragment
        }
    }
}
