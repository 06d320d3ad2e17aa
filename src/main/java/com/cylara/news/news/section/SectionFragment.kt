/*
 * Shows a paged news feed for one section, styled as a team page when the "id" argument matches a
 * configured team. onViewCreated resolves the team and styles the toolbar and tabs. It then ties
 * the paging adapter's load states to the shimmer, list and retry views, observes the view model's
 * section headers and meta, and starts collecting the feed. Each page is mapped before it reaches
 * the adapter: ad items become ad views registered with the ad downloader, and custom HTML items
 * get a web view that starts loading at once. Tab selections and lifecycle callbacks report
 * analytics from the view model's meta.
 */
package com.cylara.news.news.section

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.home.databinding.FragmentSectionBinding
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.adapter.PagedNewsFeedLoadStateAdapter
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.CustomHtml
import com.cylara.news.ui.model.CustomHtmlUiModel
import com.cylara.news.ui.view.NbcWebView
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SectionFragment : Hilt_SectionFragment<FragmentSectionBinding>(FragmentSectionBinding::inflate) {

  /**
   * Set from the meta path whenever meta is emitted, and sent as the analytics module when a tab
   * is selected.
   */
  private var pageName: String? = null
  private var title: String? = null
  /**
   * Non-null only when teams are enabled and a configured team's URI ends in the "id" argument; it
   * switches on team styling and changes how tabs navigate.
   */
  private var team: Team? = null
  /**
   * Latest headers from the view model, indexed by tab position, because the tabs are rebuilt from
   * this same list in the same order.
   */
  private var sectionHeaders: ArrayList<SectionHeader>? = null

  @Inject lateinit var analyticsManager: AnalyticsManager
  @Inject lateinit var configUtils: ConfigUtils
  @Inject lateinit var urlHelper: UrlHelper
  @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher
  @Inject lateinit var customTabServiceController: CustomTabServiceController
  @Inject lateinit var viewHolderFactory: ViewBindingViewHolderFactory

  val viewModel by viewModels<SectionViewModel>()

  /**
   * Created on first use; the listener reads the fragment's view model and injected fields only
   * when an event arrives.
   */
  private val itemClickListener by lazy { SectionItemClickListener(this) }

  private val adapter by LifecycleAwareLazy(this) { owner ->
    PagedNewsFeedAdapter(owner, itemClickListener, viewHolderFactory)
  }

  /**
   * Observes the view lifecycle once onViewCreated registers it; ad views are added to it as feed
   * pages are mapped.
   */
  private val adDownloader = GoogleAdDownloader()

  private val tabListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // Tab 0 is ignored. For any other position the header at that index is used; if there is no
      // header at that index, it returns without navigating or tracking.
      if (tab.position != 0) {
        val section = sectionHeaders?.getOrNull(tab.position) ?: return
        val team = this@SectionFragment.team
        val title = section.title
        val uri = section.uri
        // With a team, a non-empty uri goes through deep-link dispatch and an empty uri opens the
        // header's url in the browser; without a team, it navigates to the section by title and
        // uri.
        if (team != null) {
          if (uri.isNotEmpty()) {
            AppDeepLinkHelper.dispatchUri(requireContext(), Uri.parse(uri), object : AppDeepLinkListener {
             override fun onAppDeepLink(deepLink: Pair<AppDeepLinkAction, Uri>) {
              // SECTION and TAB stay in the app, CONTENT and HTTP open the header's url in the
              // browser, and any other action does nothing.
              when (deepLink.first) {
                AppDeepLinkAction.SECTION,
                AppDeepLinkAction.TAB -> AppDeepLinkHelper.navigateToSection(findNavController(), section.title, section.uri)
                AppDeepLinkAction.CONTENT,
                AppDeepLinkAction.HTTP -> findNavController().navigate(
                    R.id.browserFragment, bundleOf("args_url" to section.url), null
                )
                else -> Unit
              }
             }
            })
          } else {
            findNavController().navigate(
                R.id.browserFragment, bundleOf("args_url" to section.url), null
            )
          }
        } else {
          AppDeepLinkHelper.navigateToSection(findNavController(), title, uri)
        }
        // Runs after whichever branch was taken, including a deep link that resolved to an ignored
        // action.
        analyticsManager.trackContentShare(
            contentId = ContentType.SECTION,
            cta = Template.SECTION_LANDING,
            page = title,
            module = this@SectionFragment.pageName.orEmpty()
        )
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Forces the decoration offsets to be recomputed for the new configuration.
    binding.list.invalidateItemDecorations()
  }

  override fun onDestroyView() {
    // The adapter is a fragment-level field, so the list's reference to it is cleared before the
    // view goes away.
    binding.list.adapter = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // Runs only once meta has loaded, and assumes the list uses a LinearLayoutManager. The 0-based
    // position is reported 1-based: last visible index 4 is sent as 5.
    viewModel.meta.value?.first?.let {
      val llm = binding.list.layoutManager as LinearLayoutManager
      val visiblePosition = llm.findLastVisibleItemPosition()
      if (visiblePosition != RecyclerView.NO_POSITION) {
        analyticsManager.trackIndexedContent(
            index = visiblePosition + 1,
            textContent = it.path.orEmpty(),
            type = ContentType.SECTION,
            cta = Template.SECTION_LANDING,
        )
      }
    }
    analyticsDispatcher.notifyKitsReset()
  }

  override fun onResume() {
    super.onResume()
    // trackScreen returns early until meta exists, and the meta observer also calls it, so the
    // screen is tracked once meta is available.
    trackScreen()
  }

  override fun onStart() {
    super.onStart()
    // Set in onStart and cleared in onStop, so a pull refreshes the feed only while the fragment
    // is started.
    binding.swipeRefreshLayout.setOnRefreshListener {
      adapter.refresh()
    }
  }

  override fun onStop() {
    binding.swipeRefreshLayout.setOnRefreshListener(null)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycle.addObserver(adDownloader)
    val binding = this.binding
    val viewModel = viewModel
    val id = arguments?.getString("id")
    // Finds the team whose URI's last path segment equals the id: a URI ending "/42" matches id
    // "42". The result is null if teams are disabled, none are configured, or none match.
    val teamCheck = configUtils.let {
      if (it.isTeamsEnabled()) {
        it.getConfig().configurations?.teams
      } else {
        null
      }
    }?.firstOrNull { it.getUri()?.substringAfterLast("/") == id }
    viewModel.sectionsLoaded = teamCheck != null
    team = teamCheck
    title = arguments?.getString("title")
    if (MarketUtils.isRsnMarket()) {
      with(binding) {
        toolbarDivider.isGone = true
        headerDivider.isGone = true
      }
    }

    // With a team, the toolbar and tabs take team styling; otherwise the toolbar only shows the
    // "title" argument.
    team?.let { team ->
      with(binding.toolbar) {
        val darkerGrey = requireContext().getColor(R.color.grey10)
        setBackgroundColor(darkerGrey)
        setTitleTextColor(Color.WHITE)
        setNetworkLogo(team.logo?.main?.format("dark").orEmpty())
        setTitle(team.name.orEmpty())
        setNavigationIconTint(requireContext().getColor(R.color.yellow400))
      }

      binding.tabLayout.run {
        // A null or empty primaryColor falls back to the accent color; any other value must be a
        // string Color.parseColor accepts, or it throws IllegalArgumentException.
        val primaryTabColor =
            if (team.primaryColor.isNullOrEmpty()) {
              requireContext().getColor(R.color.accentColor701)
            } else {
              Color.parseColor(team.primaryColor)
            }
        val startColor =
            Color.WHITE
        setBackgroundColor(primaryTabColor)
        setTabTextColors(
            startColor,
            primaryTabColor
        )
      }
    } ?: binding.toolbar.setTitle(title)

    // The up button navigates with the parent fragment's NavController.
    NavigationUI.setupWithNavController(binding.toolbar, requireParentFragment().findNavController())
    binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)

    val cardMarginDimension = resources.getDimensionPixelSize(R.dimen.article_card_margin)
    binding.list.addItemDecoration(
        SectionItemDecoration(requireContext(), cardMarginDimension, team)
    )
    // The footer's retry calls the same adapter's retry.
    binding.list.setAdapter(adapter.withLoadStateFooter(PagedNewsFeedLoadStateAdapter(adapter::retry)))
    viewLifecycleOwner.lifecycleScope.launch {
      adapter.loadStateFlow.collectLatest { loadStates ->
        when (loadStates.source.refresh) {
          is LoadState.NotLoading -> {
            binding.listContainer.isVisible = true
            binding.shimmerFeed.hide()
            binding.swipeRefreshLayout.setRefreshing(false)
          }
          // The full-screen shimmer replaces the list only for loads not started by a pull; during
          // a pull the spinner shows and the list stays.
          LoadState.Loading -> {
            if (!binding.swipeRefreshLayout.isRefreshing) {
              binding.listContainer.isVisible = false
              binding.shimmerFeed.show()
            }
          }
          is LoadState.Error -> {
            // On error, rows already loaded stay visible, and the retry view appears only when the
            // list is empty.
            binding.listContainer.isVisible = binding.list.adapter?.itemCount != 0
            binding.shimmerFeed.hide()
            binding.retry.setVisibility(if (binding.list.adapter?.itemCount == 0) View.VISIBLE else View.GONE)
            binding.swipeRefreshLayout.setRefreshing(false)
          }
        }
      }
    }
    viewModel.sectionHeaders.observe(viewLifecycleOwner) { list ->
      sectionHeaders = list
      binding.tabLayout.run {
        // Detached while the tabs are rebuilt, so tab changes during the rebuild don't reach
        // tabListener, then attached again.
        removeOnTabSelectedListener(tabListener)
        removeAllTabs()
        list?.forEach { header -> addTab(newTab().setText(header.title)) }
        addOnTabSelectedListener(tabListener)
      }
    }
    viewModel.meta.observe(viewLifecycleOwner) { meta ->
      pageName = meta?.first?.path
      trackScreen()
    }
    binding.retry.setListener { adapter.retry() }
    // Shows retry only when there is an error and the list is empty.
    viewModel.loadingState.observe(viewLifecycleOwner) { error ->
      binding.retry.isVisible = error != null && binding.list.adapter?.itemCount == 0
    }
    // The term endpoint is a format string filled in with the id; it falls back to an empty string
    // if it is missing.
    getSectionNews(configUtils.getConfig().configurations?.endpoints?.term ?: "")
  }

  private fun getSectionNews(url: String) {
    viewLifecycleOwner.lifecycleScope.launch {
      // Puts the "id" argument into the endpoint: "…/%s" with id "42" gives "…/42", and a missing
      // id is formatted as "null".
      val formattedUrl = String.format(url, arguments?.getString("id"))
      viewModel.getSectionNews(formattedUrl).collectLatest { data ->
        if (adapter.itemCount == 0) {
          adDownloader.cancelAll()
        }

        binding.retry.isVisible = false

        // PagingData.map transforms each item as it loads, so ad and web views are created per
        // item, not all up front.
        val refreshableData =
            data.map { item ->
              when (item) {
                is Ads -> {
                  val adView =
                      GoogleAdUtils.createAd(
                          requireContext(),
                          item,
                      )
                  adDownloader.add(adView)
                  adView
                }
                is CustomHtml -> {
                  val webView =
                      NbcWebView(requireContext()).apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        isNestedScrollingEnabled = true
                        isVerticalScrollBarEnabled = false
                      }
                  // Loading starts here, at mapping time, before the item is bound to a row.
                  CustomHtmlUiModel(item, webView).apply {
                    load(urlHelper, configUtils)
                  }
                }
                else -> item
              }
            }
        // submitData suspends while this PagingData is live; collectLatest cancels it when the
        // view model emits a new one.
        adapter.submitData(refreshableData)
      }
    }
  }

  /**
   * Does nothing until meta loads. With a team it records a team page, otherwise a meta share, and
   * in both cases it notifies the dispatcher and starts engagement.
   */
  private fun trackScreen() {
    val meta = viewModel.meta.value?.first ?: return
    val team = team
    if (team != null) {
      analyticsManager.trackTeamPage(meta, team)
    } else {
      analyticsManager.trackMetaShare(meta)
    }
    analyticsDispatcher.trackMetaPage(meta)
    analyticsDispatcher.dispatch { it.startMetaEngagement(meta) }
  }
}
