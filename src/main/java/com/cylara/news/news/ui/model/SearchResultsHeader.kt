/*
 * Header for search results that shows a fixed title and, when there are results, a formatted
 * count.
 */
package com.cylara.news.news.ui.model

import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.databinding.LayoutSearchResultsHeaderBinding
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

data class SearchResultsHeader(val resultsCount: Int): ListItemModel {
    override fun getLayoutResId(): Int {
        return R.layout.layout_search_results_header
    }

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        val binding = viewbinding as LayoutSearchResultsHeaderBinding
        val context = binding.root.context

        binding.titleText.text = context.getString(R.string.search_result)
        // A count of zero or less clears the count text instead of formatting it. For example, 0
        // gives empty text and 7 is passed as the argument of search_result_count. Setting the
        // text on every bind also clears a count left over in a recycled view.
        val countText = if (resultsCount <= 0) "" else {
            context.getString(R.string.search_result_count, resultsCount)
        }
        binding.countText.text = countText
    }

    override fun onRecycle() { }
}
