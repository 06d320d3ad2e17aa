package com.cylara.news.utils

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.ui.model.ListItemModel

/**
 * A holder for [binding] tied to [owner]; binding an item runs [bindContent] with the binding,
 * the item and the click listener.
 */
fun createViewBindingHolder(
    binding: ViewBinding,
    owner: LifecycleOwner,
    bindContent: (ViewBinding, ListItemModel, NewsFeedAdapter.OnItemClickListener) -> Any?
): BindingViewHolder = object : BindingViewHolder(binding, owner) {
    override fun bind(item: ListItemModel, itemClickListener: NewsFeedAdapter.OnItemClickListener) {
        // The base holder binds first, then the content. Whatever bindContent returns is ignored.
        super.bind(item, itemClickListener)
        bindContent(binding, item, itemClickListener)
    }
}
