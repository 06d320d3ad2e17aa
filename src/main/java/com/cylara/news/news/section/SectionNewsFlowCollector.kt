/*
 * Maps each page of feed items to list rows for the section screen. Until the view model reports
 * sections loaded, it also appends the section headers that have a uri to the view model's shared
 * list. SectionNewsFlow hands this collector to the upstream pager flow, and each mapped page is
 * forwarded to the downstream collector.
 */
package com.cylara.news.news.section

import androidx.paging.PagingData
import androidx.paging.flatMap
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.ui.model.ListItemModel
import kotlinx.coroutines.flow.FlowCollector

class SectionNewsFlowCollector(
    private val collector: FlowCollector<PagingData<ListItemModel>>,
    private val viewModel: SectionViewModel,
    private val query: String
) : FlowCollector<PagingData<NewsFeedItem>> {

    override suspend fun emit(value: PagingData<NewsFeedItem>) {
        // The mapper returns a list for each feed item, so one item may expand to several rows or
        // to none.
        value.flatMap { feedItem ->
            // Stash section filter options in the view model for use by the adapter.
            val isHeader = feedItem is Header

            val meta = (viewModel.meta.value?.first)
            // Passes the Meta half of the pager's last meta pair, and the feed url received as
            // query as the item id.
            val articles = viewModel.articleMapper.mapFeedItem(feedItem, meta = meta, itemId = query)
            if (!viewModel.sectionsLoaded) {
                val sectionTitles = viewModel.sectionHeaders
                sectionTitles.value!!
                    .addAll(articles.filterIsInstance<SectionHeader>()
                        .filter { sectionHeader -> sectionHeader.hasUri() }
                    )
                // Assigning the list back to itself notifies LiveData observers of the in-place
                // additions, which mutating the list alone does not do.
                sectionTitles.value = sectionTitles.value
            }
            articles
        }.let { collector.emit(it) }
    }
}
