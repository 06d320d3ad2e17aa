/*
 * Returns a plain WebViewClient by default, and subclasses may override createWebViewClient to
 * supply their own.
 */
package com.cylara.news.ui.compose

import android.webkit.WebViewClient

open class WebViewConfigurator {
    open fun createWebViewClient(): WebViewClient {
        return WebViewClient()
    }
}
