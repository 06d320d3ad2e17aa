/*
 * Hosts a video player in picture-in-picture mode. onCreate enters PiP at once, then collects the
 * shared player view model's state while started: it loads the intent's LoadVideo when PiP is
 * launching, attaches the player once loading begins, refreshes the PiP action for other video
 * states and finishes when PiP goes inactive. onPictureInPictureModeChanged reports entering PiP
 * to the view model. On leaving PiP, it hands the player back to the processor or may start the
 * activity IntentUtils builds, depending on the lifecycle state. The pipClosing flag, set on each
 * exit path, keeps onStop from pausing playback.
 */
package com.cylara.news

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cylara.news.mmp.BranchAnalytics
import com.cylara.news.mmp.events.VideoEvent
import com.cylara.news.player.ComposeVideoPlayerViewModel
import com.cylara.news.player.createPipAction
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.state.Active
import com.cylara.news.player.state.Inactive
import com.cylara.news.player.state.InactivePostTransition
import com.cylara.news.player.state.Launching
import com.cylara.news.player.state.Loading
import com.cylara.news.player.state.Uninitialized
import com.cylara.news.player.state.VideoState
import com.cylara.news.utils.IntentUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@AndroidEntryPoint
class PIPActivity : Hilt_PIPActivity() {

    internal val playerViewModel: ComposeVideoPlayerViewModel by viewModels()
    /**
     * Set on every path that ends PiP; while it is false, onStop pauses the video processor.
     */
    private var pipClosing = false

    /**
     * The window is a fixed 16:9 with one remote action that mirrors playback: the pause icon when
     * isPlaying is true, the play icon otherwise.
     */
    private fun buildPipParams(isPlaying: Boolean): PictureInPictureParams =
        PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .setActions(
                listOf(
                    if (isPlaying) createPipAction(R.drawable.ic_pause, 101)
                    else createPipAction(R.drawable.ic_play, 100)
                )
            )
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Posted so it runs after onCreate returns; it pushes the current orientation only when it
        // differs from what orientationFlow holds, skipping a redundant update.
        window.decorView.post {
            if (playerViewModel.orientationFlow.value != window.decorView.resources.configuration?.orientation) {
                playerViewModel.setOrientation(window.decorView.resources.configuration.orientation)
            }
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and begins again each time the activity returns to
            // STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // && binds tighter than ||, so the first branch runs for an Uninitialized state
                // with Active PiP, or for any state whose PiP is Launching.
                playerViewModel.playerStateFlow.collect { playerState ->
                    if (playerState is Uninitialized && playerState.pipState is Active ||
                        playerState.pipState is Launching
                    ) {
                        // The !! throws if the intent carries no LoadVideo under arg_loadvideo;
                        // autoStart is replaced with the processor's current value before loading.
                        val video = intent.getParcelableExtra<LoadVideo>("arg_loadvideo")!!
                        playerViewModel.loadVideo(
                            video.copy(
                                autoStart = playerViewModel.videoProcessor.autoStart
                            )
                        )
                    } else if (playerState is Loading) {
                        BranchAnalytics.logVideoEvent(
                            streamType = VideoEvent.StreamType.FAST,
                            completionType = VideoEvent.CompletionType.PARTIAL,
                        )
                        // attachPlayer runs only once the ExoPlayer exists, so an early Loading
                        // state skips it.
                        if (playerViewModel.isExoPlayerInitialized()) {
                            playerViewModel.videoProcessor.attachPlayer(playerViewModel.exoPlayer)
                        }
                    } else if (playerState.pipState is InactivePostTransition || playerState.pipState is Inactive) {
                        // Marked before finish so the onStop that follows does not pause playback.
                        pipClosing = true
                        finish()
                    } else if (playerState is VideoState) {
                        // Reached only by VideoState values no earlier branch matched; the action
                        // icon follows the processor's autoStart flag.
                        setPictureInPictureParams(buildPipParams(playerViewModel.videoProcessor.autoStart))
                    }
                }
            }
        }

        setContent {
            PipPlayerContent(this, 0)()
        }
        // PiP is entered right after setContent with the pause action, before any state has been
        // collected.
        enterPictureInPictureMode(buildPipParams(true))
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            // Entering picture-in-picture mode
            playerViewModel.setPIPActive()
        } else {
            when (lifecycle.currentState) {
                // Leaving PiP while only CREATED logs a partial video event and reattaches the
                // player with the processor's PiP flag set true and isInPictureInPicture cleared.
                Lifecycle.State.CREATED -> {
                    pipClosing = true
                    BranchAnalytics.logVideoEvent(
                        streamType = VideoEvent.StreamType.FAST,
                        completionType = VideoEvent.CompletionType.PARTIAL,
                    )
                    playerViewModel.videoProcessor.setPipActive(true)
                    playerViewModel.videoProcessor.attachPlayer(playerViewModel.exoPlayer)
                    playerViewModel.videoProcessor.isInPictureInPicture = false
                }

                Lifecycle.State.STARTED -> {
                    // Wraps startActivity so the coroutine below can launch the built intent.
                    val buildIntent: (Intent) -> Unit = { intent -> startActivity(intent) }

                    pipClosing = true
                    playerViewModel.videoProcessor.setPipActive(false)

                    // The read of pipDisabled happens after the yield, letting queued work on this
                    // scope run first.
                    lifecycleScope.launch {
                        // Yield once before reading the processor state
                        yield()
                        // No activity is started when the processor reports PiP disabled.
                        if (!playerViewModel.videoProcessor.pipDisabled) {
                            buildIntent(IntentUtils.buildIntent(this@PIPActivity))
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Pausing is skipped when the stop comes from closing PiP.
     */
    override fun onStop() {
        if (!pipClosing) {
            playerViewModel.videoProcessor.pause()
        }
        super.onStop()
    }
}
