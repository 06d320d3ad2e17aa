package com.cylara.news.news.latest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class LatestViewModel @Inject constructor(
  val newsRepository: NewsRepository,
  val configUtils: ConfigUtils,
  val articleMapper: IArticleMapper
) : ViewModel() {

  /**
   * Load times start at 0 until a load is recorded; the loaded flags start false.
   */
  var newsLastLoadedMillis : Long = 0
  var videosLastLoadedMillis : Long = 0
  var newsLoaded = false
  var videosLoaded = false
  /**
   * Last header seen in each feed, kept so later items can be mapped under it.
   */
  var latestNewsHeader : Header? = null
  var latestVideosHeader : Header? = null
  /**
   * Meta and pagination of the last page loaded, set by the pager; only the Meta in first is read
   * when mapping items.
   */
  val newsMetaData: MutableLiveData<Pair<Meta?, Pagination?>?> = MutableLiveData()
  val videosMetaData: MutableLiveData<Pair<Meta?, Pagination?>?> = MutableLiveData()

  /**
   * Pages of the latest news at [endpoint], mapped to list rows; the pager keeps [newsMetaData]
   * up to date.
   */
  fun getLatestNews(endpoint: String): Flow<PagingData<ListItemModel>> =
    LatestNewsFlow(newsRepository.createPager(endpoint, newsMetaData).flow, this, null)
      .cachedIn(viewModelScope)

  /**
   * Pages of the latest videos at [endpoint], mapped to list rows; the pager keeps
   * [videosMetaData] up to date.
   */
  fun getLatestVideos(endpoint: String): Flow<PagingData<ListItemModel>> =
    LatestVideosFlow(newsRepository.createPager(endpoint, videosMetaData).flow, this, null)
      .cachedIn(viewModelScope)
}
