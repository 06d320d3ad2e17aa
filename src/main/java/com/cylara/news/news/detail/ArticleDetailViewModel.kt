/*
 * Fetches one news feed by content id for a detail screen and publishes the loading state, then
 * the result, through a LiveData. Subclasses can react to the loaded feed by overriding
 * onFeedLoaded.
 */
package com.cylara.news.news.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.ShareManager
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Base class to reuse content download functionality.
 */
@HiltViewModel
open class ArticleDetailViewModel @Inject constructor(
    private val repository: NewsRepository,
    val articleMapper: IArticleMapper,
    val shareManager: ShareManager
) : ViewModel() {

    /**
     * Observers see Loading first, then the repository's full response, in that order.
     */
    val content = MutableLiveData<ApiResult<NewsFeed?>>()

    fun downloadContent(contentId: String) {
        viewModelScope.launch {
            content.value = ApiResult.Loading
            // Only the last path segment of the content id is requested
            val id = contentId.substringAfterLast("/", contentId)
            // For "news/123" the request uses "123", and an id without any slash is sent
            // unchanged.
            val response = repository.downloadContent(id, null)
            // The hook runs before content is set, so subclass state built from the feed is ready
            // when observers get the result; the nullable cast lets an absent feed through.
            onFeedLoaded(response.getDataOrNull() as NewsFeed?)
            content.value = response
        }
    }

    /**
     * Does nothing by default and exists only for subclasses to override.
     */
    open fun onFeedLoaded(feed: NewsFeed?) {
    }

}
