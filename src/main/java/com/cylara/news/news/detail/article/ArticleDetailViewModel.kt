/*
 * Loads one news item through the repository and publishes each stage as an `ApiResult` through
 * `content`. Observers subscribe to `content` while `downloadContent` writes the private mutable
 * copy, so the UI only ever reads.
 */
package com.cylara.news.news.detail.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    val urlHelper: UrlHelper,
    val preferenceStorage: PreferenceStorage,
    val newsRepository: NewsRepository,
    val configUtils: ConfigUtils,
    val articleMapper: IArticleMapper,
) : ViewModel() {

    /**
     * Kept private so only this view model can post states; `content` exposes the read-only view.
     */
    private val contentState = MutableLiveData<ApiResult<NewsFeed?>>()
    val content: LiveData<ApiResult<NewsFeed?>> = contentState
    var isLoaded = false

    fun downloadContent(id: String) {
        viewModelScope.launch {
            // Loading is posted first so observers can show progress before the suspending
            // download returns; `viewModelScope` runs on the main thread, which `setValue`
            // requires.
            contentState.value = ApiResult.Loading
            contentState.value = newsRepository.downloadContent(id, "lead")
        }
    }
}
