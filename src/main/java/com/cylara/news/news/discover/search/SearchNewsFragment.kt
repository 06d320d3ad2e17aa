/*
 * Hosts the news search screen: a paged result list with a load-state footer, a recent-search list
 * read from a Room DAO, and a search box whose focus, editor, text and close events go to separate
 * listener classes. Query changes from the activity-scoped SearchViewModel are routed through
 * SearchNewsFragmentHandler. getSearchData feeds the view model's paging flow into resultAdapter,
 * and the refresh load state switches between the shimmer and the results. Recent searches are
 * read and written on Dispatchers.IO and pushed into the view model's LiveData on the main thread.
 */
package com.cylara.news.news.discover.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.RecentSearchDao
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.extension.isDarkMode
import com.cylara.news.home.databinding.FragmentSearchNewsBinding
import com.cylara.news.news.ArticleItemDecoration
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.adapter.PagedNewsFeedLoadStateAdapter
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SearchNewsFragment :
    Hilt_SearchNewsFragment<FragmentSearchNewsBinding>(FragmentSearchNewsBinding::inflate) {

    /**
     * Scoped to the activity, so query, progress and recent-search state outlive a recreated
     * fragment view.
     */
    internal val searchViewModel by activityViewModels<SearchViewModel>()

    @Inject
    lateinit var viewBindingFactory: ViewBindingViewHolderFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    /**
     * Fetched from the database singleton while the fragment is being constructed, so the database
     * must already be obtainable at that point.
     */
    private val recentSearchDao: RecentSearchDao =
        NbcRoomDatabase.getInstance().recentSearchDao()

    internal val resultAdapterListener by lazy { ResultItemClickListener(this) }

    /**
     * The adapter gets the owner supplied by LifecycleAwareLazy, the click listener and the
     * injected factory, so it must not be touched before injection.
     */
    internal val resultAdapter by LifecycleAwareLazy(this) { owner ->
        PagedNewsFeedAdapter(owner, resultAdapterListener, viewBindingFactory)
    }

    override fun onDestroyView() {
        // Nulling the adapter unregisters the RecyclerView's observer from resultAdapter, which
        // otherwise would keep the destroyed view reachable through the adapter.
        binding.contentView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.article_card_margin)
        
        // Setup resultAdapter with footer for pagination
        val adapter = resultAdapter
        // withLoadStateFooter returns a concatenated adapter whose footer shows the append state;
        // the footer's retry reruns the failed page through adapter.retry.
        val adapterWithFooter = adapter.withLoadStateFooter(PagedNewsFeedLoadStateAdapter(adapter::retry))
        binding.contentView.adapter = adapterWithFooter
        binding.contentView.addItemDecoration(ArticleItemDecoration(requireContext(), horizontalSpacing))
        val loadStateHandler = SearchNewsFragmentHandler(this, 2)
        // Every combined load-state change from the paging adapter is also forwarded to this
        // handler, alongside the collector below.
        resultAdapter.addLoadStateListener { loadStateHandler(it) }

        // Apply default search bar colors
        updateSearchBarColors(isRsn = false)

        val recentAdapter = RecentSearchAdapter(searchViewModel)

        binding.recentSearchList.adapter = recentAdapter


        searchViewModel.recentSearches.observe(
            viewLifecycleOwner,
            RecentSearchesObserver(this, recentAdapter)
        )

        // Observe load state to toggle shimmer and content
        viewLifecycleOwner.lifecycleScope.launch {
            // Only source.refresh is checked, so append states shown by the footer never touch the
            // shimmer; on Error the list keeps the hidden state that Loading set.
            resultAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        // Show shimmer, hide content
                        binding.contentView.isVisible = false
                        binding.shimmerFeed.showShimmer()
                    }
                    is LoadState.NotLoading -> {
                        // Hide shimmer, show content
                        binding.contentView.isVisible = true
                        binding.shimmerFeed.hideShimmer()
                    }
                    is LoadState.Error -> {
                        // Hide shimmer
                        binding.shimmerFeed.hideShimmer()
                    }
                }
            }
        }

        with(binding.searchBoxLayout) {
            // Focus handling
            searchView.setOnFocusChangeListener(
                SearchFocusChangeListener(
                    binding = binding,
                    searchNewsFragment = this@SearchNewsFragment
                )
            )
            // Editor action handling
            searchView.setOnEditorActionListener(SearchEditorActionListener(this@SearchNewsFragment))
            // Toggle recent searches and results on text change
            searchView.doAfterTextChanged { text ->
                if (!text.isNullOrEmpty()) {
                    // While text is present both lists stay hidden, and results reappear only when
                    // a later refresh reaches NotLoading.
                    binding.recentSearch.visibility = View.GONE
                    binding.contentView.visibility = View.GONE
                } else {
                    // Same reload as showRecentSearch, but the recent-search container is not made
                    // visible here.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val recent = recentSearchDao.getAll()
                        withContext(Dispatchers.Main) {
                            if (!recent.isNullOrEmpty()) {
                                searchViewModel.recentSearches.value = recent.filterNotNull()
                            }
                        }
                    }
                    binding.contentView.visibility = View.GONE
                }
            }
            closeIcon.setOnClickListener(ClearSearchClickListener(this@SearchNewsFragment))
        }

        // Restore focus state
        if (searchViewModel.progressVisible.value == true) {
            // After the view is recreated, a true progressVisible puts focus back in the search
            // box.
            binding.searchBoxLayout.searchView.requestFocus()
        } else {
            binding.searchBoxLayout.searchView.clearFocus()
        }

        val queryHandler = SearchNewsFragmentHandler(this, 0)
        // LiveData replays its latest value to a new observer, so a recreated view receives the
        // current query again.
        searchViewModel.query.observe(viewLifecycleOwner) { queryHandler(it) }
    }

    /**
     * Shows the recent searches, read again from the database; an empty result leaves the
     * previous recent searches in place.
     */
    internal fun showRecentSearch() {
        binding.recentSearch.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            val recent = recentSearchDao.getAll()
            withContext(Dispatchers.Main) {
                if (!recent.isNullOrEmpty()) {
                    searchViewModel.recentSearches.value = recent.filterNotNull()
                }
            }
        }
    }

    fun clearSearchResults(onComplete: () -> Unit) {
        lifecycleScope.launch {
            // The lifecycle overload of submitData does not suspend, so onComplete runs right
            // after the empty data is handed over.
            resultAdapter.submitData(lifecycle, PagingData.empty())
            onComplete()
        }
    }

    internal fun getSearchData(query: String) {
        lifecycleScope.launch {
            // submitData suspends for each generation; collectLatest cancels it when a newer
            // PagingData arrives and submits that one instead.
            searchViewModel.getSearchNews(query)
                .collectLatest { pagingData ->
                    resultAdapter.submitData(pagingData)
                }
        }
    }

    internal fun storeAndPerformSearch(search: RecentSearch) {
        // Only inserts the search off the main thread; no query is started in this method.
        lifecycleScope.launch(Dispatchers.IO) {
            recentSearchDao.addSearch(search)
        }
    }

    /**
     * Applies the search bar colors in RSN markets.
     * - [isRsn] selects the theme-dependent palette, otherwise the default palette is used.
    */
    internal fun updateSearchBarColors(isRsn: Boolean) {

        // Only RSN markets use custom search bar colors
        if (MarketUtils.isRsnMarket()) {
            // With isRsn true, dark mode gives grey10, grey8 and primaryDark, and light mode gives
            // white, white and primaryLight; with isRsn false the grey10, grey8 and primaryDark
            // set is used in both modes, as on the onViewCreated call.
            @ColorRes val backgroundColorRes =
                    if (isRsn) {
                        if (binding.root.context.isDarkMode) R.color.grey10 else R.color.white
                    } else {
                        R.color.grey10
                    }

            @ColorRes val textColorRes =
                    if (isRsn) {
                        if (binding.root.context.isDarkMode) R.color.grey8 else R.color.white
                    } else {
                        R.color.grey8
                    }

            @ColorRes val searchIconColorRes =
                    if (isRsn) {
                        if (binding.root.context.isDarkMode) R.color.primaryDark else R.color.primaryLight
                    } else {
                        R.color.primaryDark
                    }

            @ColorRes val closeIconColorRes = R.color.iconColorLink

                val searchIconColor = resources.getColor(searchIconColorRes, null)
                val textColor = resources.getColor(textColorRes, null)
                val backgroundColor = resources.getColor(backgroundColorRes, null)
                // The close icon color is resolved against the AppTheme_Discover theme, so any
                // theme attributes it references come from that style.
                val closeIconColor = resources.getColor(
                    closeIconColorRes,
                    ContextThemeWrapper(
                        context,
                        R.style.AppTheme_Discover
                    ).theme
                )

            // Apply main row background
            binding.root.setBackgroundColor(backgroundColor)

            // textColor tints the box background, while searchIconColor is applied as the typed
            // text color.
            with(binding.searchBoxLayout) {
                // Apply background tint
                root
                    .backgroundTintList = ColorStateList.valueOf(textColor)

                // Apply close icon tint
                closeIcon
                    .imageTintList = ColorStateList.valueOf(closeIconColor)

                // Apply text color
                searchView.setTextColor(searchIconColor)
                root.invalidate()
            }
        }
    }
}
