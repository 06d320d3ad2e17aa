/*
 * Builds the preroll overlay's two buttons in code and places them at the bottom corners. The
 * sound button reads and writes the volume of the FreeWheel ad context given to setFWContext, and
 * refresh derives its icon from that volume. The full-screen state lives only in this view, as the
 * inFullScreen flag.
 */
package com.cylara.news.videoplayer.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import com.veldato.nbcots.nbcwashington.android.R
import tv.freewheel.ad.interfaces.IAdContext

/**
 * The controls over a preroll ad: a sound button that mutes or unmutes the ad, and a full-screen
 * button. The sound button shows the ad context's volume; [refresh] redraws it after the volume
 * changed elsewhere.
 */
class NbcPrerollControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnFullScreenModeChangedListener {
        fun onFullScreenChanged(inFullScreen: Boolean)
    }

    interface OnMuteButtonChangeListener {
        fun onMuteChanged(isMuted: Boolean)
    }

    private var fwContext: IAdContext? = null
    private var inFullScreen = false
    private var fullScreenListener: OnFullScreenModeChangedListener? = null
    private var muteListener: OnMuteButtonChangeListener? = null

    private val muteButton = ImageButton(context).apply {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        contentDescription = "Mute"
        setOnClickListener {
            // Until an ad context is set, a click does nothing: the volume does not change and the
            // listener is not called.
            val adContext = fwContext ?: return@setOnClickListener
            // muted is the new state. Any nonzero volume, such as 0.5, is set to 0 and reported as
            // true. A volume of 0 goes back to full volume 1 and is reported as false.
            val muted = adContext.adVolume != 0F
            adContext.adVolume = if (muted) 0F else 1F
            // The icon is redrawn from the volume just written, before the listener hears of the
            // change.
            refresh()
            muteListener?.onMuteChanged(muted)
        }
    }

    private val fullScreenButton = ImageButton(context).apply {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        contentDescription = "Full screen"
        setImageResource(R.drawable.ic_expand_map_gallery)
        setOnClickListener {
            // The flag is flipped before the listener runs, so the listener gets the new value:
            // false becomes true, and then onFullScreenChanged(true) is called.
            setFullScreen(!inFullScreen)
            fullScreenListener?.onFullScreenChanged(inFullScreen)
        }
    }

    init {
        addView(muteButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        addView(fullScreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // No ad context is set yet, so this first draw shows the unmuted icon.
        refresh()
    }

    fun setFWContext(adContext: IAdContext?) {
        fwContext = adContext
        refresh()
    }

    fun setOnFullScreenModeChangedListener(listener: OnFullScreenModeChangedListener?) {
        fullScreenListener = listener
    }

    fun setOnMuteButtonChangeListener(listener: OnMuteButtonChangeListener?) {
        muteListener = listener
    }

    /**
     * Only changes the button; the listener is told of user clicks, not of this call.
     */
    fun setFullScreen(isFullscreen: Boolean) {
        inFullScreen = isFullscreen
        fullScreenButton.setImageResource(if (isFullscreen) R.drawable.ic_close_white else R.drawable.ic_expand_map_gallery)
    }

    fun refresh() {
        // A missing context counts as volume 1, so the button shows unmuted until it is given a
        // context whose volume is exactly 0.
        val muted = (fwContext?.adVolume ?: 1F) == 0F
        muteButton.setImageResource(
            if (muted) R.drawable.nbc_player_controls_volume_muted else R.drawable.nbc_player_controls_volume_unmuted
        )
    }
}
