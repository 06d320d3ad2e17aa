/*
 * Receives the latest recent searches and shows the list only when there are entries and the
 * current query is null or empty. It then copies the entries into the adapter and redraws it. In
 * every other case it hides the list.
 */
package com.cylara.news.news.discover.search

import android.view.View
import com.cylara.news.data.room.model.RecentSearch

class RecentSearchesObserver(
    private val searchNewsFragment: SearchNewsFragment,
    private val recentSearchAdapter: RecentSearchAdapter) : (List<RecentSearch>) -> Unit
{
    override fun invoke(recentSearches: List<RecentSearch>) {

        if (recentSearches.isNotEmpty()) {
            if (searchNewsFragment.searchViewModel.query.value.isNullOrEmpty()) {
                searchNewsFragment.binding.recentSearchList.visibility = View.VISIBLE
                // Moves the list to the top of its parent's drawing order.
                searchNewsFragment.binding.recentSearchList.bringToFront()
                recentSearchAdapter.recentSearches.clear()
                recentSearchAdapter.recentSearches.addAll(recentSearches)

                recentSearchAdapter.notifyDataSetChanged()
            } else {
                searchNewsFragment.binding.recentSearchList.visibility = View.GONE
            }
        } else {
            searchNewsFragment.binding.recentSearchList.visibility = View.GONE
        }
    }
}
