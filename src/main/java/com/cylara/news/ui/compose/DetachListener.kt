/*
 * Calls a callback when the watched view detaches from its window, unregistering itself first so
 * each registration fires only once.
 */
package com.cylara.news.ui.compose

import android.view.View

class DetachListener(
    private val detachedView: View,
    private val onDetachedCallback: (View) -> Unit
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        detachedView.removeOnAttachStateChangeListener(this)
        onDetachedCallback(v)
    }
}
