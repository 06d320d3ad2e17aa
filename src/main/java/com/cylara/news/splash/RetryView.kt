package com.cylara.news.splash

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The splash screen's retry control, shown when the config could not be fetched. A tap hides it
 * again and runs the listener, which asks for the config once more.
 */
class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * setOnClickListener replaces any earlier listener. The view is hidden before the listener
     * runs, so a listener that shows it again on a new failure leaves it visible.
     */
    fun setListener(listener: () -> Unit) {
        setOnClickListener {
            visibility = GONE
            listener()
        }
    }
}
