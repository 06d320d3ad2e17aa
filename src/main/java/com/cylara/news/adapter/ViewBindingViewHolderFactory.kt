/*
 * Builds feed view holders for a view type from an inflater and parent view. The binding variant
 * also takes a lifecycle owner, and both may return null.
 */
package com.cylara.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.viewholder.BindingViewHolder

interface ViewBindingViewHolderFactory {
    fun createViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder?
    fun createBindingViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): BindingViewHolder?
}
