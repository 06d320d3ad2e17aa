package com.cylara.news.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's web view, for in-app pages and article embeds. Its owner calls [configureSettings]
 * before the first load.
 */
@AndroidEntryPoint
class NbcWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_NbcWebView(context, attrs, defStyleAttr) {

    /**
     * Pages run their scripts and keep DOM storage, and are laid out at the view's width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }
}
