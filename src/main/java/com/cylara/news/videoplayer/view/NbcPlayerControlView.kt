/*
 * Extends media3's player controls with a share button and a picture-in-picture button, both added
 * in code at construction. Each button's click goes to a public, nullable listener field that
 * callers assign afterwards. The field is read at click time, so a listener set after construction
 * still takes effect, and a null listener makes the click do nothing.
 */
package com.cylara.news.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerControlView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The app's player controls: media3's [PlayerControlView] plus the listeners for the app's own
 * control components (picture-in-picture, share and the other buttons).
 */
@UnstableApi
open class NbcPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    playbackAttrs: AttributeSet? = attrs
) : PlayerControlView(context, attrs, defStyleAttr, playbackAttrs) {

    fun interface OnFullScreenModeChangedListener {
        fun onFullScreenModeChanged(isFullScreen: Boolean)
    }

    fun interface OnPipModeClickListener {
        fun onPipModeClick()
    }

    fun interface OnPipModeChangedListener {
        fun onPipModeChanged(isInPip: Boolean)
    }

    fun interface OnShareButtonClickListener {
        fun onShareButtonClick()
    }

    fun interface OnComponentClickListener {
        fun onComponentClick(view: View)
    }

    interface OnComponentListener {
        fun onPlayPauseChanged(isPlaying: Boolean)
        fun onMenuClick()
        fun onMuteChanged(isMuted: Boolean)
        fun onClosedCaptionChanged(isOn: Boolean)
    }

    var onPipModeChangedListener: OnPipModeChangedListener? = null
    var onPipModeClickListener: OnPipModeClickListener? = null
    var onShareButtonClickListener: OnShareButtonClickListener? = null
    var onComponentClickListener: OnComponentClickListener? = null

    init {
        // The share button sits first among the basic controls and reports its click.
        addControl(0, R.id.exo_share, R.string.share, R.drawable.ic_share) { onShareButtonClickListener?.onShareButtonClick() }
        // The picture-in-picture button beside it moves the video to the PiP window.
        addControl(1, R.id.exo_pip, R.string.picture_in_picture, R.drawable.ic_pip) { onPipModeClickListener?.onPipModeClick() }
    }

    /**
     * Index places the button among the container's children: share goes in at 0, then PiP at 1,
     * which puts PiP right after share and ahead of the buttons the layout already has. If the
     * layout has no exo_basic_controls container, findViewById returns null and no button is
     * added.
     */
    private fun addControl(index: Int, id: Int, description: Int, icon: Int, onClick: () -> Unit) {
        findViewById<ViewGroup>(androidx.media3.ui.R.id.exo_basic_controls)?.addView(
            ImageButton(context).apply {
                this.id = id
                // The description is resolved from the string resource here, so it follows the
                // context's current locale.
                contentDescription = context.getString(description)
                setImageResource(icon)
                setOnClickListener { onClick() }
            }, index
        )
    }
}
