/*
 * Wraps another WebViewClient and forwards each callback it overrides to that client unchanged.
 * Where a callback has a result, it returns the wrapped client's result. The only added behavior
 * is in onPageFinished, which first runs a page-finished action and then forwards the call. This
 * way the page-load signal can be observed without replacing the wrapped client's handling.
 */
package com.cylara.news.ui.compose

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylara.identity.ui.helpers.ComposeStateAction

/**
 * Callbacks this class does not override, such as onPageCommitVisible or
 * onReceivedHttpAuthRequest, run WebViewClient's own defaults and never reach main. A callback has
 * to be overridden here before it is delegated.
 */
internal class InternalWebViewClient(
    private val main: WebViewClient,
    private val pageFinishedListener: ComposeStateAction
) : WebViewClient() {

    /**
     * Both the older string-based forms and the request-based forms of the error and URL callbacks
     * are forwarded, so main receives whichever form the WebView calls.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        return main.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // main's Boolean alone decides whether main takes over the URL or the WebView loads it
        // itself. This class adds no rule of its own.
        return main.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        return main.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return main.shouldOverrideUrlLoading(view, request)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        return main.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        return main.onFormResubmission(view, dontResend, resend)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The listener runs before main's onPageFinished, so its effect is already in place when
        // main handles the finished page. It fires each time the WebView reports a finished page.
        pageFinishedListener.invoke()
        return main.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        return main.onPageStarted(view, url, favicon)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        return main.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        return main.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        return main.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        return main.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        return main.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(
        view: WebView?,
        oldScale: Float,
        newScale: Float
    ) {
        return main.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        return main.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        return main.onUnhandledKeyEvent(view, event)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A non-null response from main is served in place of the network load, and null lets the
        // WebView fetch the resource normally.
        return main.shouldInterceptRequest(view, request)
    }
}
