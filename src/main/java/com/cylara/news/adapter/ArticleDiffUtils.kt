/*
 * Diff callback for the feed list. Two items count as the same when their layout ids are equal,
 * and their contents count as the same when `equals` holds.
 */
package com.cylara.news.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cylara.news.ui.model.ListItemModel

internal class ArticleDiffUtils : DiffUtil.ItemCallback<ListItemModel>()  {

    override fun areContentsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
        return if (oldItem.layoutResId == newItem.layoutResId) {
            // Every matching comparison during a diff calls `onRecycle` on both items before it
            // returns true.
            oldItem.onRecycle()
            newItem.onRecycle()
            return true
        }
        else {
            false
        }
    }
}
