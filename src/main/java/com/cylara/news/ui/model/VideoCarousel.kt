/*
 * Feeds a nested RecyclerView of feed items inside one card and carries its scroll position across
 * binds. onBindView saves the layout manager state into layoutState. bind then sets up the nested
 * adapter once, submits the items, and restores the saved state. layoutState is declared in the
 * class body, so data-class equality and hashing depend only on items.
 */
package com.cylara.news.ui.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.cylara.news.LinearSnapBeginHelper
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.shared.databinding.ContentCardVideoCarouselBinding
import com.cylara.news.widget.SpaceDecoration
import com.veldato.nbcots.nbcwashington.android.R

@StabilityInferred(parameters = 0)
data class VideoCarousel(val items: ArrayList<Any>) : ListItemModel {
    override fun getLayoutResId(): Int = R.layout.content_card_video_carousel

    /**
     * Stays null until onBindView saves something. Restoring null leaves the layout manager's
     * position unchanged.
     */
    private var layoutState: Parcelable? = null

    override fun onBindView(viewbinding: ViewBinding) {
        val binding = viewbinding as ContentCardVideoCarouselBinding
        layoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun bind(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener,
        factory: ViewBindingViewHolderFactory?,
    ) {
        val binding = viewbinding as ContentCardVideoCarouselBinding

        binding.recyclerView.apply {
            // The adapter acts as a marker that setup has already happened on this RecyclerView.
            // Without it, each rebind would add another spacing decoration and attach another snap
            // helper.
            if (adapter == null) {
                LinearSnapBeginHelper().attachToRecyclerView(this)
                // checkNotNull throws IllegalStateException if the view tree has no lifecycle
                // owner or if no factory was passed.
                adapter = NewsFeedAdapter(
                    owner = checkNotNull(binding.root.findViewTreeLifecycleOwner()),
                    viewHolderFactory = checkNotNull(factory),
                    onItemClickListener = itemClickListener
                )
                // Puts 16dp of spacing, converted to pixels, between nested items.
                addItemDecoration(SpaceDecoration(dpToPx(16)))
            }
            (adapter as NewsFeedAdapter).submitList(items.filterIsInstance<ListItemModel>())
            setHasFixedSize(true)
            // Restore previously saved state
            layoutManager?.onRestoreInstanceState(layoutState)
        }
    }

    override fun onRecycle() {
    }

}
