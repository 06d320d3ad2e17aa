/*
 * Catches two exact in-app URLs from the page, runs the log-out or manage-profile callback and
 * consumes the load; all other URLs go to the parent deeplink client.
 */
package com.cylara.news.news.dashboard

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cylara.news.browser.NbcDeeplinkWebViewClient
import com.cylara.news.core.other.UrlHelper

class AuthenticatedWebViewClient(
    urlHelper: UrlHelper,
    private val onLogOut: () -> Unit,
    private val onManageProfile: () -> Unit
) : NbcDeeplinkWebViewClient(urlHelper) {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        // Exact string match: a trailing slash or query string falls through to super.
        if (url == "inapp://logOut") {
            onLogOut()
            return true
        }
        if (url == "inapp://manageProfile") {
            onManageProfile()
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
