package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import coil3.load
import com.google.android.material.appbar.MaterialToolbar
import com.cylara.news.core.extensions.dpToPx

/**
 * The app's toolbar: a MaterialToolbar that can also show a logo loaded from a URL, centred for
 * the brand logo of the news tabs or at the start for a section's network logo.
 */
class NbcToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val logoView: ImageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = GONE
    }

    init {
        addView(logoView, Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, 28.dpToPx(), Gravity.CENTER))
    }

    /**
     * Shows the brand logo at [url] in the middle of the toolbar; an empty or null url hides it.
     */
    fun setBrandImageUrl(url: String?) {
        showLogo(url, Gravity.CENTER)
    }

    /**
     * Shows a network logo at [url] at the start of the toolbar; an empty url hides it.
     */
    fun setNetworkLogo(url: String) {
        showLogo(url, Gravity.START or Gravity.CENTER_VERTICAL)
    }

    private fun showLogo(url: String?, gravity: Int) {
        if (url.isNullOrEmpty()) {
            logoView.visibility = GONE
            return
        }
        (logoView.layoutParams as Toolbar.LayoutParams).gravity = gravity
        logoView.visibility = VISIBLE
        logoView.load(url)
    }
}
