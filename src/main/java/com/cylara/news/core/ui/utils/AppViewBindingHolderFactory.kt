/*
 * Builds RecyclerView row holders for feed view types, where each view type is itself a layout
 * resource ID. A request first goes to an optional delegate factory of the same interface, and
 * this class builds a holder only when that call gives null. The ad layout gets a dedicated ad
 * holder. Every other known layout is inflated through its generated view binding and wrapped in a
 * generic holder whose item binds itself. Plain holders from createViewHolder come only from the
 * delegate, and an unknown view type yields null from either method.
 */
package com.cylara.news.core.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.adapter.viewholder.AdViewHolder
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.home.databinding.ContinuingCoverageHeaderBinding
import com.cylara.news.home.databinding.LatestHeaderBinding
import com.cylara.news.home.databinding.LayoutInappMessagesBinding
import com.cylara.news.home.databinding.LayoutSearchResultsHeaderBinding
import com.cylara.news.home.databinding.RecommendHeaderBinding
import com.cylara.news.home.databinding.SectionHeaderBinding
import com.cylara.news.home.databinding.SeeMoreCtaBinding
import com.cylara.news.home.databinding.UpNextVideoCardBinding
import com.cylara.news.shared.databinding.ComposeViewBinding
import com.cylara.news.shared.databinding.ContentCardLargeBinding
import com.cylara.news.shared.databinding.ContentCardLatestSmallBinding
import com.cylara.news.shared.databinding.ContentCardMediumBinding
import com.cylara.news.shared.databinding.ContentCardSmallBinding
import com.cylara.news.shared.databinding.ContentCardVideoCarouselBinding
import com.cylara.news.shared.databinding.ContentCardVideoCarouselItemBinding
import com.cylara.news.shared.databinding.ContentCardVideoLargeBinding
import com.cylara.news.shared.databinding.ContentCardVideoLatestBinding
import com.cylara.news.shared.databinding.ContentCardXlargeBinding
import com.cylara.news.shared.databinding.LayoutBoxAdBinding
import com.cylara.news.shared.databinding.RecommendationVideoCardBinding
import com.cylara.news.shared.databinding.VideoDetailLeadVideoTextBinding
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.createViewBindingHolder
import com.veldato.nbcots.nbcwashington.android.R

import javax.inject.Singleton

/**
 * The delegate may be null. In that case, binding holders come only from the local layout table
 * below, and createViewHolder always returns null.
 */
@Singleton
class AppViewBindingHolderFactory(
    private val delegate: ViewBindingViewHolderFactory?,
) : ViewBindingViewHolderFactory {

    /**
     * Returns the delegate's holder if it has one, otherwise the ad holder or a locally inflated
     * binding holder, otherwise null. For example, if viewType is R.layout.section_header and the
     * delegate returns null, a SectionHeaderBinding is inflated and wrapped. If viewType matches
     * no branch and the delegate returns null, the caller gets null, meaning neither factory
     * handles that type.
     */
    override fun createBindingViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner,
    ): BindingViewHolder? {
        // The delegate gets the first chance; only unhandled view types are inflated here.
        val result = delegate?.createBindingViewHolder(
            viewType = viewType,
            layoutInflater = layoutInflater,
            parent = parent,
            lifecycleOwner = lifecycleOwner
        ) ?: let {
            // Because the view type is a layout ID, one comparison picks the layout to inflate.
            // Most branches pass attachToParent = false: the parent supplies layout params while
            // RecyclerView attaches the item view itself. The ad layout has no branch here, so for
            // it binding stays null.
            val binding: ViewBinding? = when (viewType) {
                R.layout.compose_view -> {
                    ComposeViewBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_large -> {
                    ContentCardLargeBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_latest_small -> {
                    ContentCardLatestSmallBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_medium -> {
                    ContentCardMediumBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_small -> {
                    ContentCardSmallBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_video_carousel -> {
                    ContentCardVideoCarouselBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_video_carousel_item -> {
                    ContentCardVideoCarouselItemBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_video_large -> {
                    ContentCardVideoLargeBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_video_latest -> {
                    ContentCardVideoLatestBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.content_card_xlarge -> {
                    ContentCardXlargeBinding.inflate(layoutInflater, parent, false)
                }

                R.layout.layout_inapp_messages -> {
                    LayoutInappMessagesBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.latest_header -> {
                    LatestHeaderBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.continuing_coverage_header -> {
                    ContinuingCoverageHeaderBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.layout_search_results_header -> {
                    LayoutSearchResultsHeaderBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.recommendation_video_card -> {
                    RecommendationVideoCardBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.section_header -> {
                    SectionHeaderBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.see_more_cta -> {
                    SeeMoreCtaBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.recommend_header -> {
                    RecommendHeaderBinding.inflate(layoutInflater, parent, false)
                }
                R.layout.up_next_video_card -> {
                    UpNextVideoCardBinding.inflate(layoutInflater, parent)
                }
                R.layout.video_detail_lead_video_text -> {
                    VideoDetailLeadVideoTextBinding.inflate(layoutInflater, parent, false)
                }
                else -> {
                    null
                }
            }
            // An ad row's holder puts the ad's own view into the row's container.
            if (viewType == R.layout.layout_box_ad) {
                // return@let ends the let block with this ad holder as the result, so the generic
                // binding step below never runs for ad rows. In particular, its root is not given
                // a view-tree lifecycle owner here.
                return@let object : AdViewHolder(LayoutBoxAdBinding.inflate(layoutInflater, parent, false), lifecycleOwner) {
                    override fun bind(item: ListItemModel, itemClickListener: NewsFeedAdapter.OnItemClickListener) {
                        super.bind(item, itemClickListener)
                        // The safe cast means an item that is not a GoogleAd passes null to
                        // setAdView instead of throwing.
                        setAdView((item as? GoogleAd)?.adView)
                    }
                }
            }
            // binding is null only when viewType matched no branch above.
            if (binding != null) {
                // Every locally inflated binding gets the same lifecycleOwner, also as its row's
                // view-tree owner (a carousel's own list reads it), and its item binds its own
                // content, whichever layout it came from.
                binding.root.setViewTreeLifecycleOwner(lifecycleOwner)
                createViewBindingHolder(binding, lifecycleOwner) { viewBinding, item, itemClickListener ->
                    item.bind(viewBinding, itemClickListener, this)
                }
            } else {
                // This null becomes the method's result, so the caller sees the view type as
                // unhandled.
                null
            }
        }
        return result
    }

    /**
     * Only forwards to the delegate, with no local fallback. The result is null when there is no
     * delegate or when the delegate does not handle viewType.
     */
    override fun createViewHolder(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder? {
        val result = delegate?.createViewHolder(viewType, layoutInflater, parent)
        return result
    }
}
