package com.cylara.news.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of a loading skeleton: while it is attached to a window its content pulses between
 * full and dimmed opacity, and the pulse stops when it is detached.
 */
class NbcShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pulse: ObjectAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulse.start()
    }

    override fun onDetachedFromWindow() {
        pulse.cancel()
        alpha = 1f
        super.onDetachedFromWindow()
    }

    /** Shows the skeleton and (re)starts its pulse. */
    fun showShimmer() {
        visibility = VISIBLE
        if (isAttachedToWindow && !pulse.isStarted) {
            pulse.start()
        }
    }

    /** Hides the skeleton; the pulse stops with it. */
    fun hideShimmer() {
        pulse.cancel()
        alpha = 1f
        visibility = GONE
    }

    /** Same as [showShimmer]. */
    fun show() = showShimmer()

    /** Same as [hideShimmer]. */
    fun hide() = hideShimmer()

    /** Holds the pulse where it is, for example while the screen is paused. */
    fun pauseShimmer() {
        pulse.pause()
    }

    /** Continues a paused pulse. */
    fun resumeShimmer() {
        pulse.resume()
    }
}
