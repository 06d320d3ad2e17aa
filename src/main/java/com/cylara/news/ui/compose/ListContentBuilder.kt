/*
 * Builds the rows of a lazy list from a mixed item list, picking a row renderer by variant and
 * passing the same click callback to each row.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cylara.news.ui.locations.SearchResultItemContent

/**
 * [variant] 0 lists podcast items, 1 lists vertical video items,
 * any other value lists location search results.
 */
class ListContentBuilder(
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val variant: Int
) : LazyListScope.() -> Unit {
    /**
     * Variants 0 and 1 pass the row index and the whole list; any other variant hands each item
     * itself to the search-result row.
     */
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                // No keys are given, so rows are tracked by position.
                scope.items(
                    count = items.size,
                    itemContent = { index -> ArticleListItemContent(items, onItemClick, 0, index) }
                )
            }
            1 -> {
                scope.items(
                    count = items.size,
                    itemContent = { index -> ArticleListItemContent(items, onItemClick, 1, index) }
                )
            }
            else -> scope.items(items) { item ->
                SearchResultItemContent(item, onItemClick)
            }
        }
    }
}
