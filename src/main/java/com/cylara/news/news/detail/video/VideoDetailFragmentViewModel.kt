/*
 * Extends the shared `ArticleDetailViewModel` from the detail package for the video screen. It
 * keeps the mapped recommended list that `VideoDetailFeedObserver` fills.
 */
package com.cylara.news.news.detail.video

import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.ShareManager
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoDetailFragmentViewModel @Inject constructor(
    repository: NewsRepository,
    val configUtils: ConfigUtils,
    shareManager: ShareManager,
    articleMapper: IArticleMapper,
) : ArticleDetailViewModel(
    repository = repository,
    articleMapper = articleMapper,
    shareManager = shareManager
) {
    var videos = ArrayList<ListItemModel>()
    /**
     * Copies the feed's context into `data.meta`, using an empty string when the context is null;
     * nothing is written if `data` or `meta` is null.
     */
    override fun onFeedLoaded(newsFeed: NewsFeed?) {
        newsFeed?.data?.meta?.context = newsFeed?.context ?: ""
    }
}
