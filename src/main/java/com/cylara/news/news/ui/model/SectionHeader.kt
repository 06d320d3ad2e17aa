/*
 * Generic section header whose layout the caller picks through layoutId; binding dispatches on the
 * generated binding class of that layout. The latest and recommend headers show only the title.
 * The plain section header also switches between market-specific views, and it becomes a tappable
 * link that reports itself to onItemBookmark when hasUri() holds.
 */
package com.cylara.news.news.ui.model

import android.net.Uri
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.databinding.LatestHeaderBinding
import com.cylara.news.home.databinding.RecommendHeaderBinding
import com.cylara.news.home.databinding.SectionHeaderBinding
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.MarketUtils

data class SectionHeader(
    val layoutId: Int,
    val title: String,
    val uri: String = "",
    val url: String = ""
): ListItemModel {
    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        // Bindings of any other type are left untouched, so layoutId must be one of these three
        // layouts for the title to appear.
        when (viewbinding) {
            is LatestHeaderBinding -> {
                val binding = viewbinding

                binding.secondaryText.text = title
            }
            is RecommendHeaderBinding -> {
                val binding = viewbinding

                binding.actionText.text = title
            }
            is SectionHeaderBinding -> {
                val binding = viewbinding

                binding.container.setOnClickListener { itemClickListener.onItemBookmark(this) }

                // Without a usable uri the container is not clickable and the link icon stays
                // hidden, even though a listener is still attached (set first, as setting it makes
                // the container clickable).
                binding.container.isClickable = hasUri()

                // The two market views are set to opposite states from MarketUtils.isRsnMarket().
                binding.defaultMarketView.isVisible = !MarketUtils.isRsnMarket()
                binding.rsnMarketView.isVisible = MarketUtils.isRsnMarket()

                binding.titleText.text = title

                binding.linkIcon.isVisible = hasUri()
            }
        }
    }

    override fun onRecycle() { }

    fun hasUri(): Boolean {
        return uri.isNotEmpty() && Uri.parse(uri)?.scheme?.isNotEmpty() == true
    }
}
