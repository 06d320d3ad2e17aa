package com.cylara.news.ui.model

import com.veldato.nbcots.nbcwashington.android.R

/**
 * A custom HTML block of a feed: a page url or inline html, shown in a web view row. Screens swap
 * it for a [CustomHtmlUiModel] holding the web view before the list is submitted.
 */
class CustomHtml(
    val url: String? = null,
    val html: String? = null
) : ListItemModel {

    /**
     * Shares its layout with CustomHtmlUiModel, and so shares its view type.
     */
    override fun getLayoutResId(): Int = R.layout.layout_webview

    /**
     * Holds no view, so there is nothing to release.
     */
    override fun onRecycle() {}
}
