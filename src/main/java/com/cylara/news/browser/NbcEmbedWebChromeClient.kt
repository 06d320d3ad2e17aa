package com.cylara.news.browser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Lets embedded players (video embeds in articles and web pages) go full screen: the page's custom
 * view is laid over the whole activity with the system bars hidden, and taken away again when the
 * page leaves full screen. [onHideCustomView] is told true when full screen starts and false when
 * it ends.
 */
open class NbcEmbedWebChromeClient(
    private val mContext: Activity,
    onHideCustomView: (Boolean) -> Any? = {}
) : WebChromeClient() {

    private val fullScreenListener = onHideCustomView
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while one view is shown replaces nothing; the new view is refused.
        if (customView != null) {
            // Reporting the refused view as hidden lets the page go on as if full screen had
            // ended.
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        (mContext.window.decorView as ViewGroup).addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        WindowCompat.getInsetsController(mContext.window, mContext.window.decorView).apply {
            // Swiping brings the bars back for a moment; they then hide again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        fullScreenListener(true)
    }

    override fun onHideCustomView() {
        // A second call, or one without a shown view, does nothing.
        val view = customView ?: return
        (mContext.window.decorView as ViewGroup).removeView(view)
        WindowCompat.getInsetsController(mContext.window, mContext.window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
        // Cleared before the callback runs, so an onHideCustomView reached from that callback
        // returns at once.
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        fullScreenListener(false)
    }
}
