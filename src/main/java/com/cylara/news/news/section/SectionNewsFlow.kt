package com.cylara.news.news.section

import androidx.paging.PagingData
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.ui.model.ListItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of mapped news items that also stores the [SectionHeader] items with a uri
 * in the view model as filter options for the section adapter.
 */
class SectionNewsFlow(
    private val flow: Flow<PagingData<NewsFeedItem>>,
    private val viewModel: SectionViewModel,
    private val query: String
) : Flow<PagingData<ListItemModel>> {

    /**
     * Each collection wraps the downstream collector, so headers are stashed again on every
     * collect.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ListItemModel>>) {
        // Mapping happens per PagingData emission inside the wrapping collector.
        flow.collect(SectionNewsFlowCollector(collector, viewModel, query))
    }
}
