/*
 * Satisfies ViewBindingViewHolderFactory without producing anything. Both the binding and the
 * plain view-holder methods return null for every view type, and they ignore the inflater, parent
 * and lifecycle owner. The class keeps no state.
 */
package com.cylara.news.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.adapter.viewholder.BindingViewHolder

/**
 * Placeholder factory for weather item view holders; it creates none.
 */
class WeatherModulePlaceHolderFactory : ViewBindingViewHolderFactory {

    override fun createBindingViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
        lifeCycleOwner: LifecycleOwner
    ): BindingViewHolder? {
        return null
    }

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder? {
        return null
    }

}
