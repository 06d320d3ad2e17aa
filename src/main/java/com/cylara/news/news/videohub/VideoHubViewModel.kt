package com.cylara.news.news.videohub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Feed of the video tab's lead tile (the video hub): the lead video and the carousels of the
 * tile's endpoint, mapped to list rows.
 */
@HiltViewModel
class VideoHubViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    private val articleMapper: IArticleMapper
) : ViewModel() {

    /**
     * Written only here; the fragment sees it read-only through feed.
     */
    private val mutableFeed = MutableLiveData<ApiResult<List<ListItemModel>>>()

    /** Loading, then the mapped rows or the error of the last load. */
    val feed: LiveData<ApiResult<List<ListItemModel>>> = mutableFeed

    /** Meta of the last feed loaded, for screen tracking; null until a load succeeds. */
    var meta: Meta? = null
        private set

    /** Time of the last successful load (System.currentTimeMillis), 0 before the first. */
    var lastLoadedMillis: Long = 0L
        private set

    /**
     * Loads the hub of [navItem]. An item without an endpoint loads nothing.
     */
    fun getVideoHub(navItem: TopNavItem) {
        // With no endpoint the feed is left as it was, which is still null before any load.
        val endpoint = navItem.endpoint ?: return
        // Each call starts its own request. Overlapping calls are not cancelled, so the last one
        // to finish sets the feed.
        viewModelScope.launch {
            mutableFeed.value = ApiResult.Loading
            when (val result = newsRepository.getTopVideo(endpoint)) {
                is ApiResult.Success -> {
                    // A success with no body or no data becomes an Error, so the fragment shows
                    // retry rather than an empty list.
                    val data = (result.data as NewsFeed?)?.data
                    if (data == null) {
                        mutableFeed.value = ApiResult.Error(IllegalStateException("Video hub: empty feed"), null)
                        return@launch
                    }
                    // meta and lastLoadedMillis change only on a usable success; errors keep the
                    // values from the last good load.
                    meta = data.meta
                    lastLoadedMillis = System.currentTimeMillis()
                    mutableFeed.value = ApiResult.Success(articleMapper.mapDataList(data))
                }
                is ApiResult.Error -> mutableFeed.value = result
                // The feed stays on the Loading set above.
                ApiResult.Loading -> Unit
            }
        }
    }
}
