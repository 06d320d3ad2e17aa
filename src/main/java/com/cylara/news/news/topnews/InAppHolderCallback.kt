package com.cylara.news.news.topnews

import com.cylara.news.model.Article

/**
 * Receives the actions of an in-app message holder.
 */
interface InAppHolderCallback {
    /**
     * messageSource is the tapped message, messageType the dismissed one; the other is null.
     */
    fun handleInAppMessageAction(messageSource: Article?, messageType: Article?)
}
