/*
 * List adapter for the news feed that diffs items with `ArticleDiffUtils` and uses each item's
 * layout resource id as its view type. Creating, binding, recycling and attach/detach of holders
 * are all passed on to one `NewsFeedAdapterDelegate`, built from the constructor's owner, listener
 * and factory. Binding passes the delegate the item at the position rather than the index.
 * `peekItem` exposes the current list through `PeekableAdapter`.
 */
package com.cylara.news.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.ui.model.ListItemModel

open class NewsFeedAdapter(
    owner: LifecycleOwner,
    onItemClickListener: OnItemClickListener,
    viewHolderFactory: ViewBindingViewHolderFactory
) : ListAdapter<ListItemModel, BindingViewHolder>(ArticleDiffUtils()), PeekableAdapter<ListItemModel> {

    private val delegate = NewsFeedAdapterDelegate(owner, onItemClickListener, viewHolderFactory)

    /**
     * Items with the same layout share recycled holders, and the delegate receives this layout id
     * as `viewType` in `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutResId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return delegate.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        delegate.onBindViewHolder(holder, item)
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        delegate.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        delegate.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        delegate.onViewDetachedFromWindow(holder)
    }

    /**
     * Never returns null, though the interface allows it; `getItem` throws for a position outside
     * the current list.
     */
    override fun peekItem(position: Int): ListItemModel = getItem(position)

    interface OnItemClickListener {
        fun onItemSelected(item: ListItemModel)
        // Has an empty default body so implementers may leave it out; the other four callbacks
        // must be overridden.
        fun onItemVisible(item: ListItemModel) {
        }
        fun onSwipe(direction: SwipeDirection)
        fun onItemBookmark(item: ListItemModel)
        fun onItemAction(item: ListItemModel)
    }
}
