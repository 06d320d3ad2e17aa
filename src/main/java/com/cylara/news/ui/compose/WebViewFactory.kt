package com.cylara.news.ui.compose

import android.content.Context
import android.webkit.WebChromeClient
import androidx.compose.runtime.MutableState
import com.cylara.identity.ui.helpers.ComposeStateAction
import com.cylara.news.ui.view.NbcWebView

class WebViewFactory(
    private val configurator: WebViewConfigurator,
    private val loadingState: MutableState<Boolean?>,
    private val errorState: MutableState<String?>,
    private val webView: MutableState<NbcWebView?>
) : (Context) -> NbcWebView {

    /**
     * Each call builds a new view, wires the clients and settings, then publishes it through the
     * shared state.
     */
    override fun invoke(context: Context): NbcWebView {
        val webView = NbcWebView(context)
        // When a page finishes, loading is cleared and any earlier error message is dropped.
        webView.webViewClient = InternalWebViewClient(
            configurator.createWebViewClient(),
            ComposeStateAction(loadingState, errorState, 1)
        )
        webView.webChromeClient = WebChromeClient()
        webView.configureSettings()
        // The error state starts as the page's url (ComposeBaseWebView) until a page finishes.
        errorState.value?.let { webView.loadUrl(it) }
        // Publishes the view so callers can reach it outside the composable.
        this.webView.value = webView;
        return webView
    }
}
