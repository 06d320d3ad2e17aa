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
}
