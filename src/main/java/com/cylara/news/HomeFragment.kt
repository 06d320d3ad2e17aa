package com.cylara.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.home.databinding.FragmentHomeBinding
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.news.discover.search.SearchViewModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home shell: a bottom navigation with one tab per item of the config's tab bar, over a nested
 * nav host (R.id.fragmentHomeContainer) whose graph gets one destination per tab. Deep links that
 * reach the activity select a tab, open a section or an article, or turn on search.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    AppDeepLinkListener {

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var newsRepository: NewsRepository

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    /**
     * Runnables posted here run on the main thread, where they may touch the fragment's views.
     * onPause removes only refreshRunnable.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Refreshes the message-center inbox and posts itself again every 10 seconds while the
     * fragment is resumed.
     */
    @JvmField
    val refreshRunnable: Runnable = HomeFragmentRunnable(this, 0)

    val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Empty until onViewCreated, so a deep link handled before then matches no tab.
     */
    private var tabs: ArrayList<HomeTab> = ArrayList()

    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as NavHostFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt from the current config each time the view is created, so the graph and menu
        // below follow the config's latest tab bar.
        tabs = HomeTab.createTabs(ArrayList(configUtils.tabBarItems()))
        val navController = navHostFragment.navController

        // The tab destinations join the fixed ones of home_nav_graph; the first tab is the start.
        val graph = navController.navInflater.inflate(R.navigation.home_nav_graph)
        // The destinations are built on the nested host's own fragment navigator so that host can
        // show them.
        val fragmentNavigator = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        tabs.forEach { tab ->
            graph.addDestination(
                FragmentNavigator.Destination(fragmentNavigator).apply {
                    // tabId is both the destination id and the bottom-menu item id. NavigationUI
                    // links a menu item to the destination with the same id.
                    id = tab.tabId
                    setClassName(tab.fragmentClass.java.name)
                    label = tab.tabItem.title
                    // The tab's fragment reads its config item from the "args" argument.
                    addArgument(
                        "args",
                        NavArgument.Builder()
                            .setType(NavType.ParcelableType(TabBarItem::class.java))
                            .setDefaultValue(tab.tabItem)
                            .build()
                    )
                }
            )
        }
        // With no tabs, the graph keeps the start destination from home_nav_graph.
        tabs.firstOrNull()?.let { graph.setStartDestination(it.tabId) }
        // The graph is set only after every tab destination is added. Setting it shows the start
        // destination.
        navController.graph = graph

        // Tabs that share an id (several news tabs) get one menu item.
        val menu = binding.bottomNavigation.menu
        // The menu may already hold items from the layout. Clearing it leaves only the tabs added
        // below.
        menu.clear()
        tabs.forEachIndexed { index, tab ->
            if (menu.findItem(tab.tabId) == null) {
                // The tab's index is the item's order, so the bar follows the config's order.
                menu.add(Menu.NONE, tab.tabId, index, tab.tabItem.title).setIcon(tab.iconRes)
            }
        }
        // Runs after the menu is filled, so every item has a destination to select.
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)

        // The launch intent may carry a deep link too.
        handleIntent(requireActivity().intent)
    }

    override fun onResume() {
        super.onResume()
        // The first refresh runs at once. The runnable then reposts itself.
        handler.post(refreshRunnable)
    }

    override fun onPause() {
        // Removing the callback stops the 10-second reposting while the fragment is not resumed.
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    /**
     * Dispatches the intent's link, then hands the intent on to the fragments of the nested host,
     * as HomeActivity does for its own.
     */
    override fun handleIntent(intent: Intent) {
        // An intent without data dispatches nothing but is still handed to the child fragments.
        intent.data?.let { uri ->
            AppDeepLinkHelper.dispatchUri(requireContext(), uri, this)
        }
        // Only NbcFragment children take intents. Their onNewIntent ignores the intent while they
        // have no view.
        for (fragment in navHostFragment.childFragmentManager.fragments) {
            if (fragment is NbcFragment<*>) {
                fragment.onNewIntent(intent)
            }
        }
    }

    override fun onAppDeepLink(deepLink: Pair<AppDeepLinkAction, Uri>) {
        val uri = deepLink.second
        when (deepLink.first) {
            AppDeepLinkAction.TAB -> {
                // "<scheme>://tab/weather?..." selects the tab whose config uri names the same tab.
                val tabName = uri.pathSegments.firstOrNull() ?: return
                tabs.firstOrNull { it.tabItem.uri?.contains("://tab/$tabName") == true }?.let {
                    // Setting the selected item navigates through the listener that
                    // setupWithNavController installed.
                    binding.bottomNavigation.selectedItemId = it.tabId
                }
            }

            AppDeepLinkAction.SECTION -> AppDeepLinkHelper.navigateToSection(
                navHostFragment.navController,
                uri.lastPathSegment.orEmpty(),
                uri.toString()
            )

            // A link with no last path segment opens nothing.
            AppDeepLinkAction.CONTENT -> uri.lastPathSegment?.let { contentId ->
                AppDeepLinkHelper.openDetailByContentId(requireContext(), contentId)
            }

            // Search lives on the news tab; it is turned on once the tab is shown.
            AppDeepLinkAction.SEARCH -> {
                // When no news tab exists, no tab is selected, but the runnable is still posted.
                tabs.firstOrNull { it is HomeTab.NewsTab }?.let {
                    binding.bottomNavigation.selectedItemId = it.tabId
                }
                // Posted, not run here, so it runs on a later turn of the main loop, after this
                // selection.
                handler.post(HomeFragmentRunnable(this, 1))
            }

            // A web link to the site opens the app's screen that the server names for it, else
            // the page itself.
            AppDeepLinkAction.HTTP -> viewLifecycleOwner.lifecycleScope.launch {
                // A null response, a null data field or an empty uri all fall back to the custom
                // tab.
                val appUri = newsRepository.resolveDeeplink(uri.toString())?.data?.uri
                if (!appUri.isNullOrEmpty()) {
                    // This fragment is the listener again, so the resolved app link returns
                    // through onAppDeepLink.
                    AppDeepLinkHelper.dispatchUri(requireContext(), Uri.parse(appUri), this@HomeFragment)
                } else {
                    CustomTabServiceController.openCustomTab(
                        customTabServiceController, requireActivity(), CustomTabsIntent.Builder().build(), uri
                    )
                }
            }

            // Links of no known kind are ignored.
            AppDeepLinkAction.OTHER -> Unit
        }
    }
}
