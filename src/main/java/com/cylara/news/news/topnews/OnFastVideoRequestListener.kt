/*
 * A single-method callback interface through which the message view asks for an article's video.
 */
package com.cylara.news.news.topnews

import com.cylara.news.model.Article
import com.cylara.news.network.model.Video

fun interface OnFastVideoRequestListener {
    fun requestVideo(article: Article, callback: (Video) -> Unit)
}
