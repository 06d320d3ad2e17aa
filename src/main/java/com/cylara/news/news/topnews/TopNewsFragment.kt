package com.cylara.news.news.topnews

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.home.databinding.FragmentTopNewsBinding
import com.cylara.news.model.Article
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ArticleItemDecoration
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.news.ui.model.TeamPicker
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.ui.model.CustomHtml
import com.cylara.news.ui.model.CustomHtmlUiModel
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.view.NbcWebView
import com.cylara.news.utils.hasPushNotification
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TopNewsFragment : Hilt_TopNewsFragment<FragmentTopNewsBinding>(FragmentTopNewsBinding::inflate),
        OnFastVideoRequestListener {

    @Inject
    lateinit var bindingViewHolderFactory: ViewBindingViewHolderFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var urlHelper: UrlHelper

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var playerUtils: PlayerUtils

    /**
     * Receives the live video of the last article asked for; TopNewsObserver clears it once the
     * video has been delivered.
     */
    var topNewsCallback: ((Video) -> Unit)? = null

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var viewHolderFactory: ViewBindingViewHolderFactory

    val onItemClickListener by lazy { TopNewsItemClickListener(this) }

    val adapter: NewsFeedAdapter by LifecycleAwareLazy(this) { owner ->
        NewsFeedAdapter(owner, onItemClickListener, viewHolderFactory)
    }

    var topNavItem: TopNavItem? = null

    var inAppMessage: InAppMessage? = null

    /**
     * View model shared with the hosting activity, created on demand via [activityViewModels] extension
     */
    val viewModel by activityViewModels<TopNewsViewModel>()


    val adDownloader: GoogleAdDownloader = GoogleAdDownloader()

    /**
     * Observer for the view model's refresh updates
     */
    val refreshObserver = createRefreshObserver()

    /**
     * Observer to receive the state of the feed
     */
    val feedStateObserver = createFeedStateObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the argument is absent, and requestHomePage then does nothing.
        topNavItem = arguments?.getParcelable("args_top_nav")
    }


    /**
     * Detaching the adapter before the view is torn down stops the list from holding on to the old
     * view hierarchy after this fragment's view is gone.
     */
    override fun onDestroyView() {
        with(binding) {
            list.adapter = null

        }
        // Refresh observers are bound to the view lifecycle owner, so they are dropped here before
        // a later view registers its own in onViewCreated.
        viewModel.observableRefresh.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Update the time when news was no longer in focus.
        viewModel.lastFocusedTime = System.currentTimeMillis()
        // Track the position of the visible article in the list.
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        // The value from the layout manager is zero-based; NO_POSITION comes back when nothing is
        // laid out, and in that case nothing is tracked.
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition != RecyclerView.NO_POSITION) {
            // The index reported to analytics is one-based, so position 0 is sent as 1.
            analyticsManager.trackIndexedContent(
                index = lastVisiblePosition + 1,
                textContent = "top news",
                type = ContentType.HOME,
                cta = Template.TOP_NEWS
            )
        }
        analyticsDispatcher.notifyKitsReset()
    }

    override fun onResume() {
        super.onResume()
        // Refresh the feed when it has been out of focus for longer than the timeout.
        if (isExpired(viewModel.lastFocusedTime, viewModel.configState.refreshTimeout())) {
            Timber.d("Refreshing top news feed after time out")
            // This does nothing when there is no top nav item or when the item has no endpoint.
            requestHomePage()
        }

        trackScreenView()
    }

    /**
     * Track top news screen view
     */
    fun trackScreenView() {
        // When there is no meta yet, nothing is tracked at all, and the push flag stays on the
        // intent.
        viewModel.observableMeta?.let { meta ->
            // Do not track the page when the screen was opened from a push notification.
            if (requireActivity().intent.hasPushNotification().not()) {
                analyticsDispatcher.trackMetaPage(meta)
                analyticsDispatcher.dispatch { meta }
            }
            // Remove the push notification flag from the intent.
            if (requireActivity().intent.hasPushNotification()) {
                requireActivity().intent.removeExtra("push_notification_content")
            }
            // The meta view is recorded whether or not the screen came from a push notification.
            analyticsManager.trackMetaView(meta)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is set in onStart and cleared in onStop, so a swipe refresh only reaches
        // the fragment while it is started.
        binding.swipeRefreshLayout.setOnRefreshListener(
            TopNewsActionHandler(
                this@TopNewsFragment,
                0
            )
        )
    }

    override fun onStop() {
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The downloader follows the view lifecycle, not the fragment lifecycle, so it stops with
        // the view.
        viewLifecycleOwner.lifecycle.addObserver(adDownloader)
        val margins = resources.getDimensionPixelSize(R.dimen.article_card_margin)
        binding.list.addItemDecoration(ArticleItemDecoration(requireContext(), margins))
        with(binding.list) {
            adapter = this@TopNewsFragment.adapter
        }
        // Feed state is observed with the view lifecycle owner, so updates stop once the view is
        // destroyed.
        viewModel.observableFeedState.observe(viewLifecycleOwner) { updateView(binding, it) }
        binding.retry.setListener(
            TopNewsFragmentCallback(
                this@TopNewsFragment
            )
        )
        viewModel.observableRefresh.observe(viewLifecycleOwner, refreshObserver)
        viewModel.breakingNewsData.observe(viewLifecycleOwner, TopNewsObserver(this, TopNewsObserver.MODE_ON_CHANGED_UPDATE))
        viewModel.liveContentData.observe(viewLifecycleOwner, TopNewsObserver(this, 1))
    }

    /**
     * Creates the observer for the feed state.
     */
    private fun createFeedStateObserver(): Observer<TopNewsViewModel.FeedState> {
        return Observer { feedState ->

        }
    }

    /**
     * Updates the views for the given feed state.
     */
    private fun updateView(
            binding: FragmentTopNewsBinding,
            state: TopNewsViewModel.FeedState,
    ) {
        when (state) {
            // The spinner stands for the loading view on the first load only; a reload keeps the
            // rows on screen.
            TopNewsViewModel.FeedState.Loading -> if (adapter.currentList.isEmpty()) {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is TopNewsViewModel.FeedState.Content -> {
                if (!viewModel.isScreenViewTracked) {
                    trackScreenView()
                    viewModel.isScreenViewTracked = true
                }
                binding.swipeRefreshLayout.isRefreshing = false
                val list = state.items.toMutableList()
                // The top-story dialog opens at most once per view model.
                if (!viewModel.isWarTopDialogShown) {
                    (list.firstOrNull { it is Article && it.state == "WAR_TOP" } as Article?)?.let { article ->
                        viewModel.isWarTopDialogShown = true
                        WarTopDialogFragment().apply { arguments = bundleOf("args" to article) }
                            .show(childFragmentManager, "WarTopDialogFragment")
                    }
                }
                GoogleAdUtils.setupAds(requireContext(), list)
                // Ads of an earlier result are dropped before this result's ads load.
                adDownloader.cancelAll()
                adDownloader.downloadAds(list.filterIsInstance<GoogleAd>())
                // Each custom HTML block keeps its place, shown by a web view made for it.
                list.forEachIndexed { index, item ->
                    if (item is CustomHtml) {
                        val webView = NbcWebView(requireContext()).apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            isNestedScrollingEnabled = true
                            isVerticalScrollBarEnabled = false
                        }
                        list[index] = CustomHtmlUiModel(item, webView).apply { load(urlHelper, configUtils) }
                    }
                }
                // The in-app message goes first, and the team picker before it when there is one.
                inAppMessage?.let { list.add(0, it) }
                configUtils.getTeamPickerTeams().takeIf { it.isNotEmpty() }?.let {
                    list.add(0, TeamPicker(it, TeamPickerListener()))
                }
                adapter.submitList(list)
                binding.retry.isVisible = false
            }
            is TopNewsViewModel.FeedState.Error -> {
                // Rows already shown stay; the retry view only replaces an empty list.
                binding.retry.isVisible = adapter.itemCount == 0
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }


    /**
     * Creates the observer for the view model's refresh updates.
     */
    private fun createRefreshObserver(): Observer<String?> {
        // Each loaded feed brings the breaking and in-app messages up to date; the view model
        // schedules their later reloads itself.
        return Observer {
            TopNewsRefreshTask(viewModel, TopNewsRefreshTask.MODE_INAPP_MESSAGES).run()
        }
    }

    /**
     * Stores the callback and loads the live content of the article.
     */
    override fun requestVideo(article: Article, callback: (Video) -> Unit) {
        // The callback is kept until a later request replaces it, because the live content arrives
        // asynchronously through the view model.
        topNewsCallback = callback
        viewModel.getLiveContent(article)
    }


    /**
     * Refresh top news feed when the top navigation item has an endpoint.
     */
    fun requestHomePage() {
        // Both a top nav item and a non-null endpoint are required before a load is started.
        topNavItem?.takeIf { it.endpoint != null }?.let {
            viewModel.getHomePage(it)
        }
    }

    companion object {
    }


    /**
     * Listener for the in-app message items
     */
    inner class InAppMessagesListener : InAppMessageAdapter.InAppMessageListener {
        val fragment: TopNewsFragment
            get() = this@TopNewsFragment
    }

    inner class TeamPickerListener : TeamPickerAdapter.TeamPickerListener {
    }
}
