package com.cylara.news.adapter

import com.cylara.news.ui.model.ListItemModel

/**
 * Lets callers read items, count and view types without depending on the concrete adapter.
 * peekItem is null where a paged adapter still holds a placeholder.
 */
interface PeekableAdapter<out T> {
    fun peekItem(position: Int): ListItemModel?
    fun getItemCount(): Int
    fun getItemViewType(position: Int): Int
}
