/*
 * Wraps a paged feed flow, mapping each feed item into zero or more list rows with the view
 * model's mapper.
 */
package com.cylara.news.news.latest

import androidx.paging.PagingData
import androidx.paging.flatMap
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.ui.model.ListItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestNewsFlow(
  private val flow: Flow<PagingData<NewsFeedItem>>,
  private val viewModel: LatestViewModel,
  private val region: String?
) : Flow<PagingData<ListItemModel>> {
  override suspend fun collect(collector: FlowCollector<PagingData<ListItemModel>>) {
    flow.collect {
      collector.emit(it.flatMap { item ->
          if (item is Header) {
              // The header is stored on the view model, so it is passed to the mapping of every
              // later item, across pages.
              viewModel.latestNewsHeader = item
          }
          viewModel.articleMapper.mapFeedItem(item, "", viewModel.newsMetaData.value?.first, region, viewModel.latestNewsHeader)
      })
    }
  }
}
