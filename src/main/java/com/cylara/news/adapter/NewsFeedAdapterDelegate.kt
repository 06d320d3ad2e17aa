package com.cylara.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.ui.model.ListItemModel

/**
 * The holder work shared by the list and the paged feed adapters. View types are layout resource
 * ids, so the factory inflates by layout id and ties each holder to the owner's lifecycle.
 */
class NewsFeedAdapterDelegate(
    private val owner: LifecycleOwner,
    private val onItemClickListener: NewsFeedAdapter.OnItemClickListener,
    private val viewHolderFactory: ViewBindingViewHolderFactory
) {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // A layout id the factory cannot build throws IllegalStateException with the view type in
        // its message.
        return checkNotNull(
            viewHolderFactory.createBindingViewHolder(viewType, LayoutInflater.from(parent.context), parent, owner)
        ) { "No holder for view type $viewType" }
    }

    /**
     * A null item is a paging placeholder; its holder is left as it is until the item loads.
     */
    fun onBindViewHolder(holder: BindingViewHolder, item: ListItemModel?) {
        // A null item binds nothing, so the holder keeps what it last showed.
        item?.let { holder.bind(it, onItemClickListener) }
    }

    /**
     * Hands the recycled row's binding back to its item (ListItemModel.onBindView) before the
     * binding is reused.
     */
    fun onViewRecycled(holder: BindingViewHolder) {
        holder.refreshBinding()
    }

    fun onViewAttachedToWindow(holder: BindingViewHolder) {
        holder.onAttached()
    }

    fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        holder.onDetached()
    }
}
