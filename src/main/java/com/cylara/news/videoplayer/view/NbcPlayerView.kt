package com.cylara.news.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

/**
 * The app's player view: media3's [PlayerView] with shortcuts to its player and to the listeners
 * of its [NbcPlayerControlView] controls.
 */
@UnstableApi
open class NbcPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    /** Whether the volume comes from the repository's alternate (last fast) volume. */
    var useAltVolume: Boolean = false

    /** The controls the view inflated (a direct child in its place holder), null while none are used. */
    val controlView: PlayerControlView?
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<PlayerControlView>().firstOrNull()

    /**
     * Null while no player is attached. The members below fall back to 0 or do nothing in that
     * case.
     */
    val currentPlayer: Player?
        get() = player

    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    /**
     * 0 only without a player. A player whose duration is unknown returns media3's C.TIME_UNSET.
     */
    val duration: Long
        get() = player?.duration ?: 0L

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    /**
     * Without a player the volume is not kept for a later one.
     */
    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    fun setFullScreen(fullScreen: Boolean) {
        // Only the fullscreen button's state changes here, not the layout.
        setFullscreenButtonState(fullScreen)
    }

    /**
     * Dropped when no NbcPlayerControlView is a direct child yet, so set it again once the
     * controls exist.
     */
    fun setControllerOnPipModelChangedListener(listener: NbcPlayerControlView.OnPipModeChangedListener?) {
        (controlView as? NbcPlayerControlView)?.onPipModeChangedListener = listener
    }

    fun setControllerOnPipModeClickListener(listener: NbcPlayerControlView.OnPipModeClickListener?) {
        (controlView as? NbcPlayerControlView)?.onPipModeClickListener = listener
    }

    fun setControllerOnShareButtonClickListener(listener: NbcPlayerControlView.OnShareButtonClickListener?) {
        (controlView as? NbcPlayerControlView)?.onShareButtonClickListener = listener
    }

    fun setControllerOnComponentClickListener(listener: NbcPlayerControlView.OnComponentClickListener?) {
        (controlView as? NbcPlayerControlView)?.onComponentClickListener = listener
    }
}
