/*
 * Reacts to the video feed reaching `ApiResult.Success` and does nothing for Loading or Error. It
 * tags every `Video` as recommended, autoplays the first video if enabled and maps the feed into
 * the view model's list. That same list then drives ad preparation, article binding, ad downloads
 * and the recommended adapter, in that order, and the layout is refreshed last.
 */
package com.cylara.news.news.detail.video

import androidx.lifecycle.Observer
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.State
import com.cylara.news.network.model.Video
import com.cylara.news.ui.model.GoogleAd

class VideoDetailFeedObserver(
    private val fragment: VideoDetailFragment
) : Observer<ApiResult<NewsFeed?>> {
    override fun onChanged(articleContent: ApiResult<NewsFeed?>) {
        when (articleContent) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // A missing feed body or item list ends handling silently, and the current screen
                // is left unchanged.
                val data = articleContent.data?.data ?: return
                val items = data.items ?: return
                items.forEach { item ->
                    (item as? Video)?.attributes?.state = State.RECOMMENDED_VIDEO
                }
                val header =
                    items.firstOrNull { item -> item is Header } as? Header
                val leadVideo =
                    items.firstOrNull { item -> item is Video } as? Video
                val videos = items.filter { item -> item is Video }
                videos.map { item ->
                    item as Video
                }
                // The lead video is the first `Video` in the feed; it may be null if the feed has
                // none.
                if (fragment.playerUtils.isAutoPlayEnabled()) {
                    fragment.playVideo(leadVideo)

                }

                // The mapped list replaces the previous one, and the header found above is passed
                // as the data list.
                fragment.videoViewModel.videos = fragment.videoViewModel.articleMapper.mapDataList(
                    data = data,
                    previousCollectionSlug = "",
                    dataListId = "",
                    dataList = header
                )
                // The list is cast to `MutableList<Any>` so the ad helper can work on the same
                // list instance.
                GoogleAdUtils.prepareAds(
                    fragment.requireContext(),
                    @Suppress("UNCHECKED_CAST")
                    (fragment.videoViewModel.videos as MutableList<Any>)
                )
                // Only the first `Article` in the mapped list is bound to the fragment's header
                // area.
                val article = fragment.videoViewModel.videos.filterIsInstance(Article::class.java)
                    .firstOrNull()

                if (article != null) {
                    fragment.bindArticle(article)
                }

                // Downloads still pending are cancelled before ads from the new list are
                // requested.
                with(fragment.adDownloader) {
                    cancelAll()
                    loadAds(fragment.videoViewModel.videos
                        .filterIsInstance(GoogleAd::class.java))
                }

                // The adapter shares the view model's list instance and rebinds every row.
                with(fragment.recommendedAdapter) {
                    this.items = fragment.videoViewModel.videos
                    notifyDataSetChanged()
                }
                // Runs after the adapter has its rows, so the layout reflects the new content.
                fragment.updateLayout()
            }
            is ApiResult.Error -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
