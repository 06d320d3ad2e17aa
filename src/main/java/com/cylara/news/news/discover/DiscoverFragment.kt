/*
 * Builds a navigation drawer screen from the app's remote configuration. Trending, primary and
 * secondary lists are filled from config, and they are rebuilt each time the config flow emits.
 * Tapping the search box adds a child search fragment and hides the menu, and onResume hides the
 * menu again whenever that child is present. handleLink sends a tapped link to a section screen, a
 * content detail page, a custom tab or a default intent, depending on its URI. The isViewCreated
 * flag tells onConfigurationChanged whether the binding can be touched.
 */
package com.cylara.news.news.discover

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation.findNavController
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isLargeScreen
import com.cylara.news.home.databinding.FragmentSearchBinding
import com.cylara.news.news.discover.search.SearchNewsFragment
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.utils.IntentUtils
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate),
    View.OnClickListener {

    /**
     * Set true in onViewCreated and false in onDestroyView, so onConfigurationChanged only reads
     * the binding while a view exists.
     */
    private var isViewCreated = false

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dataStore: IConfigDataStore

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    /**
     * Scoped to the activity, so other fragments of that activity that ask for it by
     * activityViewModels get this same instance.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    /**
     * One listener shared by both navigation adapters built in setupAdapters.
     */
    private val navigationListener = DiscoverNavigationClickListener(this)

    /**
     * Returns the non-null viewModel, so the safe calls made through it always run.
     */
    private val searchViewModel: SearchViewModel?
        get() = viewModel

    /**
     * Runs after the first layout and again on each non-null config emission, so every adapter is
     * replaced each time; when no config is available, all three lists are empty.
     */
    fun setupAdapters() = with(binding) {
        // The receiver of with can be null here; a null configUtils or an unavailable config both
        // fail the == true check and give an empty list.
        val trendingNavigations = with(searchViewModel?.configUtils) {
            if (this?.isConfigAvailable() == true) {
                getConfig().configurations?.navigation?.trending ?: arrayListOf()
            } else arrayListOf()
        }
        val trendingListener = DiscoverNavigationClickListener(this@DiscoverFragment)
        val trendingAdapter = TrendingAdapter(trendingNavigations, trendingListener)
        trendingList.adapter = trendingAdapter

        // These guards stop repeated calls from stacking decorations: the first call adds one, and
        // later calls see a count of 1 and skip.
        if (primaryNavigation.itemDecorationCount == 0) primaryNavigation.addItemDecoration(NavigationItemDecoration(requireContext()))
        if (secondaryNavigation.itemDecorationCount == 0) secondaryNavigation.addItemDecoration(NavigationItemDecoration(requireContext()))
        val primary = with(searchViewModel?.configUtils) {
            if (this?.isConfigAvailable() == true) {
                getConfig().configurations?.navigation?.primary ?: arrayListOf()
            } else {
                arrayListOf()
            }
        }
        // Converts the config entries into the menu items the NavigationAdapter shows.
        val primaryMenuItems = SearchViewModel.toNavigationMenus(primary)
        val secondary = with(searchViewModel?.configUtils) {
            if (this?.isConfigAvailable() == true) {
                getConfig().configurations?.navigation?.secondary ?: arrayListOf()
            } else arrayListOf()
        }
        val secondaryMenuItems = SearchViewModel.toNavigationMenus(secondary)
        val primaryNavigationAdapter = NavigationAdapter(navigationListener)
        val secondaryNavigationAdapter = NavigationAdapter(navigationListener)

        primaryNavigation.adapter = primaryNavigationAdapter
        secondaryNavigation.adapter = secondaryNavigationAdapter

        primaryNavigationAdapter.submitList(primaryMenuItems)
        secondaryNavigationAdapter.submitList(secondaryMenuItems)

        // The divider is shown only when both lists have items; for example, 3 primary items and 0
        // secondary items hide it.
        navigationDivider.visibility =
            if (primaryMenuItems.isEmpty() || secondaryMenuItems.isEmpty()) View.GONE else View.VISIBLE
    }

    fun handleLink(name: String?, url: String?) {
        // Progress is hidden before routing, and the name is recorded, or an empty string if it is
        // null.
        searchViewModel?.setProgressVisible(false)
        analyticsManager.trackError(name.orEmpty())

        val uri = Uri.parse(url)
        // Checks run in order: section links first, then the "content" host, then the helper's
        // http-scheme test, then the default intent for everything else.
        if (AppDeepLinkHelper.isSectionUri(uri)) {
            AppDeepLinkHelper.navigateToSection(
                findNavController(requireActivity(), R.id.fragmentHomeContainer), name.orEmpty(), url.orEmpty()
            )
        } else if (uri.host == "content") {
            // Assumes a content URI carries the content id as its first path segment; a URI with
            // no path segments gives an empty id.
            val value = uri.pathSegments.firstOrNull().orEmpty()
            AppDeepLinkHelper.openDetailByContentId(requireContext(), value)
        } else if (AppDeepLinkHelper.isHttpScheme(uri.scheme)) {
            // Nothing opens when the fragment is no longer attached to an activity.
            activity?.let {
                CustomTabServiceController.openCustomTab(customTabServiceController, it, CustomTabsIntent.Builder().build(), uri)
            }
        } else {
            // The fallback intent takes the parsed url as its data.
            val intent = IntentUtils.defaultIntent(requireContext()).apply {
                data = Uri.parse(url)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * The toolbar's navigation icon and the close button both land here, and the only effect is
     * hiding progress.
     */
    override fun onClick(view: View) {
        searchViewModel?.setProgressVisible(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (isViewCreated) {
            // Recomputes the close button after a rotation or resize while the view is alive.
            binding.closeButton.isVisible = isTabletLayout().not() && isTablet().not()

        }
    }

    /** The large-screen layout, where the drawer sits beside the news content. */
    private fun isTabletLayout(): Boolean = requireContext().isLargeScreen()

    /** The news-alerts list is offered while the app may post notifications. */
    fun canShowAlerts(): Boolean = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    /**
     * Opens the search screen over the menu as the child that [onResume] looks for, with the
     * menu and its bottom links hidden.
     */
    private fun openSearch() {
        // The tag check stops a second search fragment from being added when the box is tapped
        // again.
        if (childFragmentManager.findFragmentByTag("SearchNewsFragment") != null) return
        binding.navigationView.isVisible = false
        binding.bottomBarLayout.isVisible = false
        // The search page brings its own search bar.
        binding.searchBoxLayout.root.isVisible = false
        // This tag is the one that both onResume and the check above look up.
        childFragmentManager.beginTransaction()
            .add(R.id.searchContainer, SearchNewsFragment(), "SearchNewsFragment")
            .commit()
    }

    override fun onDestroyView() {
        isViewCreated = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When a search child is found, for instance after child fragments are restored, the
        // rebuilt view would otherwise show the menu beneath it. So the keyboard and menu are
        // hidden again.
        if (isAdded) {
            childFragmentManager.findFragmentByTag("SearchNewsFragment")
        } else {
            null
        }?.let {
            binding.root.hideKeyboard()
            binding.navigationView.isVisible = false
            binding.bottomBarLayout.isVisible = false
            binding.searchBoxLayout.root.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isViewCreated = true
        // On large screens the toolbar becomes invisible but still keeps its space. The close
        // button appears only on the large layout when isTablet() is false.
        binding.closeButton.isVisible = isTabletLayout() && isTablet().not()
        binding.toolbar.isInvisible = isTabletLayout()
        binding.headerDivider.isVisible = isTabletLayout().not()
        binding.toolbar.setNavigationOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.headerDivider.isVisible = MarketUtils.isRsnMarket().not()
        // With TYPE_NULL the box takes no typed input and acts as a button; typing happens on the
        // search page.
        binding.searchBoxLayout.searchView.inputType = InputType.TYPE_NULL
        binding.appSettings.setOnClickListener(DiscoverClickListener(this, 0))

        binding.customizeAlerts.setOnClickListener(DiscoverClickListener(this, 1))
        binding.searchBoxLayout.searchView.setOnClickListener { openSearch() }
        // Posting waits until the view has been attached before the adapters are built.
        view.post {
            setupAdapters()
        }

        binding.searchBoxLayout.searchView.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->

            searchViewModel?.setProgressVisible(false)
        }
        // collectLatest drops work for an older config when a newer one arrives. Adapter
        // rebuilding is moved to Main because it touches views, and null configs are skipped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dataStore.config.collectLatest { configs ->
                launch(Dispatchers.Main) {
                    configs?.let {
                        setupAdapters()
                    }
                }
            }
        }

        val navController = findNavController(
            requireActivity(), R.id.fragmentHomeContainer
        )
        // Because the callback is tied to viewLifecycleOwner, it is removed with the view; it
        // hides progress and pops the home container's back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            searchViewModel?.setProgressVisible(false)
            navController.popBackStack()
        }
    }

    companion object
}
