package com.cylara.news.news.videohub

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentVideoHubBinding
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.VideoHubItemDecoration
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lead tile of the video tab: the video hub feed of the top-nav item passed under "args" (lead
 * video, then carousels), with pull-to-refresh, a loading skeleton and a retry view.
 */
@AndroidEntryPoint
class VideoHubFragment : Hilt_VideoHubFragment<FragmentVideoHubBinding>(FragmentVideoHubBinding::inflate) {

    @Inject
    lateinit var viewBindingHolderFactory: ViewBindingViewHolderFactory

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the fragment, not its view, so the last feed result outlives a recreated view; the
     * null check before load() relies on this.
     */
    val viewModel by viewModels<VideoHubViewModel>()

    /**
     * Articles open in their detail screen (or gallery / browser, as AppDeepLinkHelper decides);
     * other rows handle their own clicks.
     */
    val itemClickListener = object : NewsFeedAdapter.OnItemClickListener {
        override fun onItemSelected(item: ListItemModel) {
            if (item is Article) {
                AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, item)
            }
        }

        // Swipe events are ignored on this screen.
        override fun onSwipe(direction: SwipeDirection) {}

        // A card's tap comes here (bindArticleCard), as in the other feeds' listeners.
        override fun onItemBookmark(item: ListItemModel) {
            onItemSelected(item)
        }

        override fun onItemAction(item: ListItemModel) {
            onItemSelected(item)
        }
    }

    /**
     * Made for each view and released with it, so a recreated view gets a fresh adapter.
     */
    val adapter: NewsFeedAdapter by LifecycleAwareLazy(this) { owner ->
        NewsFeedAdapter(owner, itemClickListener, viewBindingHolderFactory)
    }

    /**
     * Read once in onCreate. With no "args" it stays null, and load() then does nothing: no
     * skeleton, no rows and no retry view.
     */
    private var navItem: TopNavItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navItem = arguments?.getParcelable("args")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val margin = resources.getDimensionPixelSize(R.dimen.article_card_margin)
        binding.list.addItemDecoration(VideoHubItemDecoration(requireContext(), margin))
        // Each new view gets a new adapter, so the rows come only from the feed result
        // re-delivered to the new observer.
        binding.list.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        binding.retry.setListener { load() }
        viewModel.feed.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    // A pull-to-refresh keeps the current rows and shows the spinner instead.
                    if (!binding.swipeRefreshLayout.isRefreshing) {
                        binding.shimmerFeed.showShimmer()
                    }
                    binding.retry.isVisible = false
                }
                is ApiResult.Success -> {
                    binding.shimmerFeed.hideShimmer()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // A success with null data clears the list instead of keeping the previous
                    // rows.
                    adapter.submitList(result.data.orEmpty())
                    // LiveData hands its current value to each new observer, so a recreated view
                    // tracks this page view again.
                    viewModel.meta?.let { analyticsManager.trackMetaPageView(it) }
                }
                is ApiResult.Error -> {
                    binding.shimmerFeed.hideShimmer()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Rows already shown stay; the retry view only replaces an empty list.
                    binding.retry.isVisible = adapter.itemCount == 0
                }
            }
        }
        // Loads only when the view model has no result yet. After view recreation the held result
        // is shown without a new request.
        if (viewModel.feed.value == null) {
            load()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter and refresh listener so the destroyed view holds no reference to
        // this fragment or its adapter.
        binding.list.adapter = null
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    private fun load() {
        navItem?.let { viewModel.getVideoHub(it) }
    }
}
