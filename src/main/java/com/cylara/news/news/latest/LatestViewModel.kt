package com.cylara.news.news.latest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Meta
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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
   * Only the Meta in first is read when mapping items; the second value is untyped.
   */
  val newsMetaData: MutableLiveData<Pair<Meta?, *>> = MutableLiveData()
  val videosMetaData: MutableLiveData<Pair<Meta?, *>> = MutableLiveData()
}
