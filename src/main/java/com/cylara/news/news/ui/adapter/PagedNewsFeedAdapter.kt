/*
 * Shows a paged list of list-item models in a RecyclerView, with ArticleDiffUtils deciding which
 * items changed. Creating, binding, attaching, detaching and recycling rows are all handed to one
 * NewsFeedAdapterDelegate. Each item's layout resource is used as its view type, so that id
 * reaches the delegate when a row is created.
 */
package com.cylara.news.news.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import com.cylara.news.adapter.ArticleDiffUtils
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.NewsFeedAdapterDelegate
import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.ui.model.ListItemModel

class PagedNewsFeedAdapter(
    lifecycleOwner: LifecycleOwner,
    listener: NewsFeedAdapter.OnItemClickListener,
    factory: ViewBindingViewHolderFactory
) : PagingDataAdapter<ListItemModel, BindingViewHolder>(ArticleDiffUtils()), PeekableAdapter<ListItemModel> {

    private val newsFeedDelegate = NewsFeedAdapterDelegate(lifecycleOwner, listener, factory)

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder that has not loaded yet, and such rows get type
        // 0. Calling getItem also records the position as accessed, which can start loading the
        // next page.
        return getItem(position)?.layoutResId ?: 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // For a placeholder the item is null, and it is passed to the delegate as it is.
        newsFeedDelegate.onBindViewHolder(holder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return newsFeedDelegate.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        newsFeedDelegate.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        newsFeedDelegate.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        newsFeedDelegate.onViewRecycled(holder)
    }

    /**
     * peek reads the item without recording an access, so inspecting nearby items does not trigger
     * page loads.
     */
    override fun peekItem(position: Int): ListItemModel? {
        return peek(position)
    }
}
