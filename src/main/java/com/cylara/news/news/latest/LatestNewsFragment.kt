/*
 * Shows a paged feed of either latest news or latest videos, picking the tab from the uri of the
 * nav item read out of the arguments in onCreate. refreshFeed starts two coroutines on the view
 * lifecycle scope: one watches the adapter's load states to switch between list, shimmer, retry
 * view and swipe spinner, and the other collects paging data from the activity-scoped view model,
 * turns Ads items into built ads queued on the ad downloader, and submits the result. onResume
 * calls refreshFeed, and onStop cancels both jobs so a later onResume can launch them again.
 * Per-tab last-load times and first-page tracking flags live in the view model.
 */
package com.cylara.news.news.latest

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.NbcFragment.Companion.isExpired
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.home.databinding.FragmentLatestNewsBinding
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.adapter.PagedNewsFeedLoadStateAdapter
import com.cylara.news.ui.model.Ads
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LatestNewsFragment : Hilt_LatestNewsFragment<FragmentLatestNewsBinding>(
    FragmentLatestNewsBinding::inflate
) {
    companion object {
        private const val ARG_TOP_NAV_ITEM = "args_top_nav"
    }

    /**
     * Shared with other fragments of the same activity, so the load timestamps and loaded flags
     * outlive this fragment's view.
     */
    val viewModel: LatestViewModel by activityViewModels()

    /**
     * Both set by refreshFeed and cancelled in onStop; a paging-state job that exists and is not
     * cancelled makes refreshFeed return false.
     */
    private var pagingLoadStatesJob: Job? = null
    private var latestNewsJob: Job? = null

    /**
     * Built on first access to value, with the owner supplied by LifecycleAwareLazy, a click
     * listener that calls back into this fragment, and the injected view holder factory.
     */
    private val adapter: LifecycleAwareLazy<PagedNewsFeedAdapter> = LifecycleAwareLazy(this) { owner ->
        PagedNewsFeedAdapter(
            owner,
            LatestNewsItemClickListener(this),
            bindingViewHolderFactory
        )
    }

    lateinit var navItem: TopNavItem

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var bindingViewHolderFactory: ViewBindingViewHolderFactory
    private val adDownloader = GoogleAdDownloader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion requires a TopNavItem stored under ARG_TOP_NAV_ITEM; without it
        // onCreate throws a NullPointerException.
        navItem = arguments?.getParcelable<TopNavItem>(ARG_TOP_NAV_ITEM)!!
    }

    override fun onDestroyView() {
        // Detach the adapter before the view goes away so the list no longer references it.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // save the current timestamp, so we know when to refresh news
        if (isNewsTab) {
            viewModel.newsLastLoadedMillis = System.currentTimeMillis()
        } else {
            viewModel.videosLastLoadedMillis = System.currentTimeMillis()
        }

        // report how far the user scrolled in the feed
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        // The index is zero-based, so a last visible index of 9 reports 10 items; NO_POSITION,
        // when nothing is visible, skips the report.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (RecyclerView.NO_POSITION != lastVisibleItemPosition) {
            val type = if (isNewsTab) ContentType.HOME else ContentType.VIDEO
            val name = if (isNewsTab) "latest news" else "latest videos"
            analyticsManager.trackIndexedContent(lastVisibleItemPosition + 1, name, type, Template.LATEST)
        }

        binding.shimmerFeed.pauseShimmer()
    }

    override fun onResume() {
        super.onResume()

        binding.shimmerFeed.resumeShimmer()

        // The stored time for the current tab is checked against the configured latest cache
        // value, or 0 when the config has none; both branches call refreshFeed.
        when (isExpired(
            if (isNewsTab) viewModel.newsLastLoadedMillis else viewModel.videosLastLoadedMillis,
            viewModel.configUtils.getConfigWrapper().configurations?.cache?.latest ?: 0L)
        ) {
            true -> {
                Timber.d("Refreshing Latest feed after timeout - %s", if (isNewsTab) "news" else "videos")
                // Returns false when a paging-state job is still active, so the adapter is asked
                // to reload its existing source instead.
                val refreshed = refreshFeed()
                // if succeeded, feed will be updated
                if (!refreshed) {
                    adapter.value.refresh()
                }
            }
            else -> {
                refreshFeed()
            }
        }

        // Runs on every resume; nothing is sent while the view model holds no meta for this tab.
        trackCurrentMeta()
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart and cleared in onStop, so pull-to-refresh only acts while the fragment is
        // started.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.value.refresh() }
    }

    override fun onStop() {
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        pagingLoadStatesJob?.cancel()
        latestNewsJob?.cancel()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add the lifecycle observer for the ad downloader
        viewLifecycleOwner.lifecycle.addObserver(adDownloader)

        binding.shimmerLatestNews.root.isVisible = isNewsTab
        binding.shimmerLatestVideos.root.isVisible = !isNewsTab

        // 24 dp converted to pixels for the decoration.
        binding.list.addItemDecoration(LatestNewsDecoration(24.dpToPx()))

        binding.list.adapter = adapter.value.withLoadStateFooter(PagedNewsFeedLoadStateAdapter(adapter.value::retry))

        binding.retry.setListener { adapter.value.retry() }

    }

    /**
     * Returns true after launching both jobs; on the first call the job is null, so the check
     * passes.
     */
    fun refreshFeed(): Boolean {
        Timber.d("Downloading fresh Latest feed - %s", if (isNewsTab) "news" else "videos")

        // don't do anything if `refreshFeed` is already in progress
        if (pagingLoadStatesJob?.isCancelled == false) {
            return false
        }

        // Show shimmer, as needed
        // (if no data yet)
        pagingLoadStatesJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops handling of an older load state when a newer one arrives; only
            // the source refresh state drives the UI.
            adapter.value.loadStateFlow.collectLatest { loadState ->
                when (val status = loadState.source.refresh) {
                    is LoadState.Loading -> when {
                        // While loading with items already shown, the current list stays on
                        // screen.
                        adapter.value.itemCount > 0 -> Unit
                        // show shimmer if no data downloaded yet
                        else -> {
                            binding.list.isVisible = false
                            binding.shimmerFeed.showShimmer()
                        }
                    }
                    // API download failed (show error on screen)
                    is LoadState.Error -> {
                        // With 0 items the list is hidden and the retry view shown; with items the
                        // list stays and retry stays hidden.
                        binding.list.isVisible = binding.list.adapter?.itemCount != 0
                        binding.shimmerFeed.hideShimmer() // hide shimmer and show `retry` screen
                        binding.retry.isVisible = binding.list.adapter?.itemCount == 0
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    // API download succeeded
                    is LoadState.NotLoading -> {
                        binding.list.isVisible = true
                        binding.shimmerFeed.hideShimmer()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

        latestNewsJob = viewLifecycleOwner.lifecycleScope.launch {

            // Without an endpoint nothing is collected, though the load-state job keeps running.
            val endpoint = navItem.endpoint ?: return@launch

            val flow = when (isNewsTab) {
                true -> viewModel.getLatestNews(endpoint)
                else -> viewModel.getLatestVideos(endpoint)
            }

            // Ad downloads are cancelled only when the feed is empty, so ads for items already in
            // the list are kept.
            flow.collectLatest { pagingData ->
                if (adapter.value.itemCount == 0) {
                    // if no data is in the feed yet, clear download ads
                    adDownloader.cancelAll()
                }

                binding.retry.isVisible = false
                // The mapping runs per item as pages load; the view model flags limit meta
                // tracking to once per tab while that view model lives.
                adapter.value.submitData(pagingData.map { listItem ->
                    if (meta != null) {
                        if (isNewsTab) {
                            if (!viewModel.newsLoaded) {
                                // only track the first page
                                trackCurrentMeta()
                                viewModel.newsLoaded = true
                            }
                        } else {
                            if (!viewModel.videosLoaded) {
                                // only track the first page
                                trackCurrentMeta()
                                viewModel.videosLoaded = true
                            }
                        }
                    }
                    // Items other than Ads pass through unchanged.
                    if (listItem !is Ads) {
                        return@map listItem
                    }

                    // Each Ads item becomes a built ad queued on pendingAds; a download starts
                    // only when none is running, and the built ad replaces the item either way.
                    GoogleAdUtils.buildAd(requireContext(), listItem).also { ad ->
                        adDownloader.pendingAds.add(ad)
                        if (adDownloader.isDownloading) {
                            // ads downloading in progress, skip
                            return@map ad
                        }
                        adDownloader.download()
                    }
                })
            }
        }
        return true
    }

    /**
     * True only when the uri contains the latest-news tab path; a null uri counts as the videos
     * tab. Needs navItem, which is set in onCreate.
     */
    val isNewsTab: Boolean
        get() = navItem.uri?.contains("://tab/news?filter=latest") == true

    /**
     * First element of the current pair in the view model's metadata holder for this tab, or null
     * if it holds nothing.
     */
    val meta: Meta?
        get() = if (isNewsTab) viewModel.newsMetaData.value?.first else viewModel.videosMetaData.value?.first

    /**
     * News reports a page view with the meta, videos a click.
     */
    fun trackCurrentMeta() {
        meta?.let { meta ->
            if (isNewsTab) {
                analyticsManager.trackMetaPageView(meta)
            } else {
                analyticsManager.trackMetaClick(meta)
            }
        }
    }
}
