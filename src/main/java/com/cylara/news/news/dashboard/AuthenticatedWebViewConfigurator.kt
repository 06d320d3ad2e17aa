/*
 * Supplies the dashboard WebView's client, so the shared WebView setup routes the page's in-app
 * log-out and manage-profile links to these callbacks.
 */
package com.cylara.news.news.dashboard

import android.webkit.WebViewClient
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.ui.compose.WebViewConfigurator

class AuthenticatedWebViewConfigurator(
    private val urlHelper: UrlHelper,
    private val onLoggedOut: () -> Unit,
    private val onManageProfile: () -> Unit
) : WebViewConfigurator() {
    override fun createWebViewClient(): WebViewClient {
        return AuthenticatedWebViewClient(
            urlHelper = urlHelper,
            onLogOut = onLoggedOut,
            onManageProfile = onManageProfile
        )
    }
}
