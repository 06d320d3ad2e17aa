/*
 * On click, unfocuses and empties the search field, has the fragment clear results with a no-op
 * callback, then sets the view model's query to an empty string.
 */
package com.cylara.news.news.discover.search

import android.view.View

class ClearSearchClickListener(
    private val searchNewsFragment: SearchNewsFragment): View.OnClickListener
{

    override fun onClick(v: View?) {
        searchNewsFragment.binding.searchBoxLayout.searchView.clearFocus()
        searchNewsFragment.binding.searchBoxLayout.searchView.text?.clear()
        val callback: () -> Unit = {
        }
        searchNewsFragment.clearSearchResults(callback)
        searchNewsFragment.searchViewModel.setQuery("")
    }
}
