package com.cylara.news.news.ui.model.mapper

import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Post

/**
 * Missing attributes count as false, so a non-gallery post without attributes is treated as an
 * article.
 */
fun isArticlePost(post: Post): Boolean =
    post !is Gallery && post.attributes?.webLinkout != true && post.attributes?.integratedWebView != true
