/*
 * A feed list item that shows live events in a nested list, binding them through LiveEventAdapter
 * inside the layout_live_events layout.
 */
package com.cylara.news.model

import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.shared.databinding.LayoutLiveEventsBinding
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

class LiveGames(val events: ArrayList<MsnLiveEvent>) : ListItemModel {
    override fun getLayoutResId(): Int = R.layout.layout_live_events

    override fun onRecycle() {}

    override fun bindContent(viewBinding: ViewBinding, itemClickListener: NewsFeedAdapter.OnItemClickListener) {
        // The cast assumes the binding was inflated from this item's layout; a binding of another
        // type throws ClassCastException.
        val viewBinding = viewBinding as LayoutLiveEventsBinding

        viewBinding.liveGames.adapter = LiveEventAdapter(itemClickListener).apply {
            data = events
        }
    }
}
