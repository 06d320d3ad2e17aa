/*
 * Base holder that remembers its bound item so `refreshBinding` can rebind it into the binding.
 * Its attach and detach hooks do nothing here.
 */
package com.cylara.news.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ui.model.ListItemModel

open class BindingViewHolder(
    private val binding: ViewBinding,
    private val owner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until `bind` runs, so `refreshBinding` before any bind, or after an override skips
     * `super.bind`, does nothing.
     */
    private var item: ListItemModel? = null

    open fun bind(item: ListItemModel, itemClickListener: NewsFeedAdapter.OnItemClickListener) {
        this.item = item
    }

    open fun refreshBinding() {
        item?.onBindView(binding)
    }

    open fun onAttached() {
    }

    open fun onDetached() {
    }
}
