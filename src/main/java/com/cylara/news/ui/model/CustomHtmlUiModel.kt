package com.cylara.news.ui.model

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.browser.NbcDeeplinkWebViewClient
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.shared.databinding.LayoutWebviewBinding
import com.cylara.news.ui.view.NbcWebView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A [CustomHtml] block with the web view that shows it. The web view is made once by the screen
 * and moved into whichever row binds the model, so the page is not reloaded on rebinding.
 */
class CustomHtmlUiModel(
    val item: CustomHtml,
    val webView: NbcWebView
) : ListItemModel {

    /**
     * Links open through the app's deep link client. The url wins over inline html; with neither
     * nothing is loaded.
     */
    fun load(urlHelper: UrlHelper, configUtils: ConfigUtils) {
        // The client is set before anything loads, so links on the first page already go through
        // it.
        webView.webViewClient = NbcDeeplinkWebViewClient(urlHelper, configUtils)
        val url = item.url
        val html = item.html
        // An empty url counts as absent and falls through to the inline html.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else if (!html.isNullOrEmpty()) {
            // Inline html is loaded with neither a base URL nor a history URL.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    override fun getLayoutResId(): Int = R.layout.layout_webview

    override fun bindContent(viewBinding: ViewBinding, itemClickListener: NewsFeedAdapter.OnItemClickListener?) {
        val frame = (viewBinding as LayoutWebviewBinding).contentFrame
        // Already in this row's frame: leaving it untouched keeps the page as it is.
        if (webView.parent === frame) return
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The frame is emptied so it holds only this web view. The line above detaches the view
        // from any old row first, because addView throws for a view that still has a parent.
        frame.removeAllViews()
        frame.addView(webView)
    }

    /**
     * Detached on recycle, so the recycled frame does not keep the view and the next row that
     * binds this model can take it.
     */
    override fun onRecycle() {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
