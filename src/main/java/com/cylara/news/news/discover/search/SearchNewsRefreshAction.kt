/*
 * Clears the view model's current search results, then fetches data for the query in a coroutine
 * tied to the fragment's view lifecycle.
 */
package com.cylara.news.news.discover.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchNewsRefreshAction(private val fragment: SearchNewsFragment, private val query: String) : () -> Unit {
    override operator fun invoke() {
        fragment.searchViewModel.searchResults.value = null
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.getSearchData(query)
        }
    }
}
