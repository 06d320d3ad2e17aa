package com.cylara.identity.android.auth.apple

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Watches the Apple sign-in page for the redirect back to the identity services: once the page
 * lands on redirectUri, the id token it carries goes to onResult and the dialog is closed.
 * onPageLoaded runs for every other page that finishes loading.
 */
class AppleWebViewClient(
    private val activity: Activity,
    private val redirectUri: String,
    private val onClose: () -> Unit,
    private val onPageLoaded: () -> Unit,
    private val onResult: (String) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning true for the redirect keeps the WebView from loading that URL itself.
        return handleRedirect(request.url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // The form_post answer arrives as a POST navigation, which shouldOverrideUrlLoading does
        // not see; the page start does.
        if (url != null && handleRedirect(Uri.parse(url))) {
            // The redirect page is not shown in the dialog once its token has been taken.
            view.stopLoading()
            return
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onPageLoaded()
    }

    private fun handleRedirect(uri: Uri): Boolean {
        // Prefix match: any path or query under redirectUri counts as the redirect.
        if (!uri.toString().startsWith(redirectUri)) return false
        // The services page hands the token on in its query (or fragment, for the hybrid flow).
        val token = uri.getQueryParameter("id_token")
            ?: uri.fragment?.let { Uri.parse("?$it").getQueryParameter("id_token") }
            ?: ""
        // With no id_token in the query or the fragment, onResult gets an empty string and the
        // dialog still closes.
        activity.runOnUiThread {
            onResult(token)
            onClose()
        }
        return true
    }
}
