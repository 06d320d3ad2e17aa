package com.cylara.news.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

/**
 * Web view client of the in-app browser and the account pages. Web links (http, https) load in the
 * web view, with basic auth where [NbcAuthWebViewClient] applies it. Any other link (the app's own
 * scheme, mail, phone, store links) is handed to the system as a VIEW intent, so the app's deep
 * links reach its own screens; a link no app handles is dropped.
 */
open class NbcDeeplinkWebViewClient(
    urlHelper: UrlHelper,
    val configUtils: ConfigUtils? = null,
    /**
     * Whether the page was opened from a weather alert.
     */
    val fromWeatherAlerts: Boolean = false
) : NbcAuthWebViewClient(urlHelper) {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Lowercased so that "HTTP" or "Https" links stay in the web view too; a link without a
        // scheme gives null and goes to the system.
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            // false lets the web view load the page itself.
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app for %s", uri)
        }
        // true even when no app took the link, so the web view never tries to load a non-web
        // scheme.
        return true
    }

    /**
     * Lets a client made outside injection reach the app's singletons.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WebViewClientEntryPoint {
        fun urlHelper(): UrlHelper

        fun configUtils(): ConfigUtils
    }
}
