/*
 * Routes one of three fragment callbacks by the constructor tag. A query string updates the search
 * UI, saves a recent search and reloads results. A lifecycle owner yields a new paged feed
 * adapter. Combined load states switch between the no-results message and the results container.
 * Each branch works directly on the fragment's binding and members, and its cast throws if the
 * value's type does not match the tag.
 */
package com.cylara.news.news.discover.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles query text (0), result adapter creation (1) or load states (any other [tag]). */
class SearchNewsFragmentHandler(
    private val fragment: SearchNewsFragment,
    private val tag: Int
) : Function1<Any, Any> {
    override operator fun invoke(value: Any): Any = when (tag) {
        0 -> handleQueryChanges(value as String, fragment)
        1 -> getNewsFeedAdapter(value as LifecycleOwner, fragment.resultAdapterListener, fragment.viewBindingFactory)
        else -> handleSearchResultsState(value as CombinedLoadStates, fragment)
    }
    
    private fun getNewsFeedAdapter(lifecycleOwner: LifecycleOwner, resultAdapterListener: NewsFeedAdapter.OnItemClickListener, viewBindingFactory: ViewBindingViewHolderFactory): PagedNewsFeedAdapter {
        return PagedNewsFeedAdapter(lifecycleOwner, resultAdapterListener, viewBindingFactory)
    }
    
    private fun handleSearchResultsState(state: CombinedLoadStates, fragment: SearchNewsFragment) {
        val resultCount = fragment.resultAdapter.itemCount
        // Shows the empty message only when the source refresh has finished, appending has reached
        // the end and the adapter holds no rows. For example, refresh NotLoading with the end
        // reached and itemCount 0 gives the message, while itemCount 3 or a refresh still Loading
        // keeps the results visible.
        if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && resultCount < 1) {
            fragment.binding.noSearchResultsTv.visibility = View.VISIBLE
            fragment.binding.searchNewsFullFl.visibility = View.GONE
        } else {
            fragment.binding.noSearchResultsTv.visibility = View.GONE
            fragment.binding.searchNewsFullFl.visibility = View.VISIBLE
        }
    }
    
    private fun handleQueryChanges(query: String, fragment: SearchNewsFragment) {
        // An empty query restores the idle helper view instead of searching.
        if (query.isNotEmpty()) {
            fragment.updateSearchBarColors(true)
            fragment.binding.searchBoxLayout.searchView.apply {
                setText(query)
                setSelection(query.length)
            }
            fragment.binding.root.hideKeyboard()
            fragment.analyticsManager.trackPageName(query)
            if (query.isNotEmpty()) {
                fragment.binding.root.hideKeyboard()
                val recentSearch = RecentSearch(text = query, addedWhen = System.currentTimeMillis())
                // Saving and searching run on the IO dispatcher in the fragment's scope, apart
                // from the result reset launched below, so the two have no fixed order.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.storeAndPerformSearch(recentSearch)
                }
                fragment.binding.searchNewsHelper.visibility = View.GONE
                fragment.binding.searchNewsFullFl.visibility = View.VISIBLE
            }
            // Runs in the view lifecycle scope, so it is cancelled with the view; the refresh
            // action clears the old results before it fetches data for this query.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.clearSearchResults(SearchNewsRefreshAction(fragment, query))
            }
        } else {
            fragment.updateSearchBarColors(false)
            fragment.binding.searchNewsHelper.visibility = View.VISIBLE
            fragment.binding.searchNewsFullFl.visibility = View.GONE
        }
    }
}
