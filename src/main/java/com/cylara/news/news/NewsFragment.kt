/*
 * Hosts a news or video screen whose top-nav items from the "args" TabBarItem become pages in a
 * ViewPager, with a TabLayout kept in step by TabLayoutMediator. On layouts that have
 * newsContainer, the top-news or video-hub tile is left out of the pager and shown as its own
 * child fragment, while drawerLayout layouts dock the drawer on tablets and overlay it on phones.
 * The alerts-tab badge is driven by the message-center inbox: onResume registers a listener and
 * starts a fetch, and onPause removes the listener and cancels the fetch if it is still running.
 * Deep-link tab selection is posted to the pager both when the view is created and when a new
 * intent arrives. The drawerReady flag is true only between onViewCreated and onDestroyView, and
 * it gates every padding and docking change the drawer makes.
 */
package com.cylara.news.news

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.setPaddings
import com.cylara.news.extension.isDarkMode
import com.cylara.news.extension.isLargeScreen
import com.cylara.news.extension.isTablet
import com.cylara.news.home.R
import com.cylara.news.home.databinding.FragmentNewsBinding
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.alertinbox.AlertsInboxUtils
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.ui.adapter.NewsViewPagerAdapter
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.utils.MarketUtils
import com.urbanairship.CancelableOperation
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate), View.OnClickListener {

    companion object {
        internal fun templateFor(uri: String) = when {
            uri.contains("://tab/news?filter=top-news") -> Template.TOP_NEWS
            uri.contains("://tab/news?filter=alerts") -> Template.ALERT_INBOX
            uri.contains("://tab/video?filter=video") -> Template.VIDEOS
            uri.contains("://tab/news?filter=latest") ||
                uri.contains("://tab/video?filter=latest") -> Template.LATEST
            uri.contains("://tab/scores") -> Template.SCORES
            else -> Template.TOP_NEWS
        }
    }

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    internal val searchViewModel by activityViewModels<SearchViewModel>()
    /**
     * Holds the inbox fetch started in onResume, so onPause can cancel it; it is cleared in
     * onDestroyView.
     */
    private var pendingFetch: CancelableOperation? = null
    internal var drawerReady = false
    /**
     * Each tab whose tag holds the alerts URI is updated. If that tab is selected, the current
     * time is stored as the last alerts check, and the badge stays hidden while the tab is
     * selected. Only a badge that already exists is changed; updateTabBadge is what creates it.
     */
    private val alertInboxListener = InboxListener {
        val tabs = binding.tabLayout.tabs
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            if ((tab.tag as? String)?.contains("://tab/news?filter=alerts") != true) continue
            if (tab.isSelected) {
                preferenceStorage.lastAlertsCheck = System.currentTimeMillis()
            }
            lifecycleScope.launch {
                tab.badge?.let {
                    it.setVisible(
                        AlertsInboxUtils.hasUnread(preferenceStorage) && !tab.isSelected
                    )
                }
            }
        }
    }
    /**
     * On a tablet, opening the drawer pads the content by the drawer's width. Closing it removes
     * the padding and undocks the drawer, but only while the view exists.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            updateContentPadding(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            if (drawerReady) {
                binding.content?.setPaddingRelative(0, 0, 0, 0)
                binding.drawerLayout?.isDrawerDocked = false
            }
            // This runs even when drawerReady is false, so closing the drawer always resets
            // progressVisible.
            searchViewModel.setProgressVisible(false)
        }
    }

    /**
     * If there are no tabs the intent is ignored. Posting to the pager defers the tab selection
     * until the queued view work, such as adapter and tab setup, has run.
     */
    override fun handleIntent(intent: Intent) {
        val tabBarItem = getFilteredTabs() ?: return
        binding.viewPager.post(DeepLinkTabSelector(this, tabBarItem, intent))
    }

    /**
     * On newsContainer layouts, the tile that gets its own fragment is filtered into a new list,
     * so the list in the arguments is left unchanged; an item with a null uriValue is treated as
     * "" and kept. Other layouts get the argument list itself, and the result is null when there
     * are no arguments or no topNav.
     */
    private fun getFilteredTabs(): ArrayList<TopNavItem>? {
        return if (binding.newsContainer != null) {
            if (isVideoTab()) {
                // Exclude the video hub tile because it has its own fragment
                arguments?.getParcelable<TabBarItem>("args")?.topNav?.filterTo(ArrayList()) {
                    !(it.uriValue ?: "").contains("://tab/video?filter=video") }
            } else {
                // Exclude the top-news tile because it has its own fragment
                arguments?.getParcelable<TabBarItem>("args")?.topNav?.filterTo(ArrayList()) {
                    !(it.uriValue ?: "").contains("://tab/news?filter=top-news") }
            }
        } else {
            arguments?.getParcelable<TabBarItem>("args")?.topNav
        }
    }

    /**
     * True for the large-screen layouts (tablets and large windows).
     */
    private fun isLargeLayout(): Boolean = requireContext().isLargeScreen()

    internal fun isVideoTab(): Boolean {
        return arguments?.getParcelable<TabBarItem>("args")?.uri?.contains("://tab/video") ?: false
    }

    /**
     * Example: on a tablet with the start drawer open and a drawerView width of 320 px, the
     * content gets a start padding of 320 and the drawer is docked. On a phone the padding is 0
     * and the drawer is undocked.
     */
    private fun updateContentPadding(view: View) {
        if (drawerReady) {
            val drawerLayout = binding.drawerLayout
            val drawerWidth = if (drawerLayout?.isDrawerOpen(Gravity.START) == true) {
                if (requireContext().isTablet()) {
                    view.width
                } else {
                    0
                }
            } else {
                0
            }
            binding.content?.setPaddingRelative(drawerWidth, 0, 0, 0)
            binding.drawerLayout?.isDrawerDocked = requireContext().isTablet()
        }
    }

    /**
     * Layouts without a drawer get 3 dp tab padding on the sides and bottom, none on top, and the
     * toolbar is hidden on the video tab. Drawer layouts set the lock mode, then add the
     * first-tile fragment when newsContainer exists.
     */
    private fun showTopFragment(isTablet: Boolean) {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout == null) {
            binding.tabLayout.tabs.apply {
                val horizontalPadding = 3.dpToPx()
                setPaddings(
                    horizontalPadding,
                    0.dpToPx(),
                    horizontalPadding,
                    horizontalPadding
                )
            }
            binding.toolbar.visibility = if (isVideoTab()) { View.GONE } else { View.VISIBLE }
            return
        }
        // The lock-mode change is queued on the drawer's message queue rather than applied
        // straight away.
        binding.drawerLayout!!.post {
            if (isTablet) {
                // Tablets have extra drawer attached to side
                binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                // Phones configure drawer as overlay
                binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                binding.drawerLayout?.isDrawerDocked = false
            }
        }
        // Only layouts with newsContainer give the first tile its own container; elsewhere it
        // stays in the pager (see getFilteredTabs), so the tabs stay and no child is added.
        if (binding.newsContainer == null) return
        // The tag lookup stops the tile from being added twice when this method runs again, for
        // example after a configuration change. topNav must be present and non-empty, or the !! or
        // get(0) throws.
        if (isVideoTab()) {
            binding.tabLayout.root.visibility = View.GONE
            if (childFragmentManager.findFragmentByTag("VideoHubFragment") == null) {
                val navItems = arguments?.getParcelable<TabBarItem>("args")?.topNav!!
                val navItem = navItems.get(0)
                val videoMainTile = VideoHubFragment().apply {
                    arguments = bundleOf("args" to navItem)
                }
                // allowStateLoss lets the commit go through even after state has been saved, which
                // can happen when this is reached from onConfigurationChanged.
                childFragmentManager.commit(allowStateLoss = true) {
                    add(
                        R.id.topNewsContainer,
                        videoMainTile,
                        "VideoHubFragment"
                    )
                }
            }
        } else {
            binding.tabLayout.root.visibility = View.VISIBLE
            if (childFragmentManager.findFragmentByTag("TopNewsFragment") == null) {
                val navItems = arguments?.getParcelable<TabBarItem>("args")?.topNav!!
                val navItem = navItems.get(0)
                val topNewsFragment = TopNewsFragment().apply {
                    arguments = bundleOf("args_top_nav" to navItem)
                }
                childFragmentManager.commit(allowStateLoss = true) {
                    add(
                        R.id.topNewsContainer,
                        topNewsFragment,
                        "TopNewsFragment"
                    )
                }
            }
        }
    }

    /**
     * The discover icon toggles progressVisible and logs the action. If no tab is selected,
     * getTabAt(-1) returns null, the tag text becomes "null", and templateFor maps that to
     * TOP_NEWS.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.discoverIcon -> {
                val visible = searchViewModel.progressVisible.value == true
                searchViewModel.setProgressVisible(!visible)
                val contentType = if (isVideoTab()) {
                    ContentType.VIDEO
                } else {
                    ContentType.HOME
                }
                val tabs = binding.tabLayout.tabs
                val tab = tabs.getTabAt(tabs.selectedTabPosition)?.tag.toString()
                analyticsManager.trackContentShare(
                    contentType,
                    templateFor(tab),
                    "hamburger menu",
                    ""
                )
            }
        }
    }

    /**
     * Only large layouts re-run showTopFragment, so the drawer lock mode follows the tablet check
     * for the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isLargeLayout()) return
        showTopFragment(requireContext().isTablet())
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so late drawer callbacks skip their padding and
        // docking changes.
        drawerReady = false
        pendingFetch = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        MessageCenter.shared().inbox.removeListener(alertInboxListener)
        // The listener is removed so inbox changes are not handled while the fragment is not
        // resumed. The fetch started in onResume is cancelled only while it is not done yet.
        pendingFetch?.takeUnless { it.isDone }?.cancel()
    }

    override fun onResume() {
        super.onResume()
        MessageCenter.shared().inbox.addListener(alertInboxListener)
        // The returned operation is kept so onPause can cancel the fetch if it is still running.
        pendingFetch = MessageCenter.shared().inbox.fetchMessages(
            MessagesFetchedCallback(this)
        )
    }

    internal suspend fun syncAlertInbox() {
        AlertsInboxUtils.syncInbox(
            requireContext(),
            preferenceStorage
        )
    }

    /**
     * Unlike the inbox listener, this sets visibility from the unread state alone, without
     * checking whether the tab is selected. The badge sits 2 dp down and is shifted 4 dp left by
     * the negative horizontal offset.
     */
    internal suspend fun updateTabBadge(tab: TabLayout.Tab, tabLayout: TabLayout) {
        val badge = tab.orCreateBadge
        val colorStatus = tabLayout.resources.getColor(R.color.accentColor601, null)
        badge.backgroundColor = colorStatus
        badge.verticalOffset = 2.dpToPx()
        badge.horizontalOffset = -4.dpToPx()
        badge.setVisible(AlertsInboxUtils.hasUnread(preferenceStorage))
    }

    /**
     * The order matters here: the adapter must be set before the mediator attaches, attaching
     * creates the tabs, and only then can the loop below give each tab a click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        drawerReady = true

        val tabBarItem = getFilteredTabs()

        if (tabBarItem != null) {
            binding.viewPager.adapter = NewsViewPagerAdapter(this, tabBarItem)
            if (MarketUtils.isRsnMarket()) {
                if (isLargeLayout()) {
                    binding.toolbar.setNavigationIconTint(
                        requireContext().getColor(R.color.primaryDark)
                    )
                }
                binding.tabLayout.root.setBackgroundColor(
                    resources.getColor(
                        if (isLargeLayout()) R.color.grey9 else R.color.grey10,
                        null
                    )
                )
            }

            TabLayoutMediator(
                binding.tabLayout.tabs,
                binding.viewPager,
                TopNavTabConfigurator(tabBarItem, this, binding.tabLayout.tabs)
            ).attach()

            showTopFragment(requireContext().isTablet())

            val theme = if (requireContext().isDarkMode) { "dark" } else { "light" }
            // RSN markets always use the dark brand logo, whatever the system theme.
            val theme2 = if (MarketUtils.isRsnMarket()) { "dark" } else { theme }
            val logoUrl = configUtils.getBrandLogoUrl(theme2)
            binding.toolbar.setBrandImageUrl(logoUrl)

            binding.toolbar.setNavigationOnClickListener(DrawerToggleListener(this))
            binding.tabLayout.discoverIcon?.setOnClickListener(this)
            // The video tab's tabs scroll horizontally; the other tabs are laid out with fixed
            // widths.
            binding.tabLayout.tabs.setTabMode(if (isVideoTab()) { TabLayout.MODE_SCROLLABLE } else { TabLayout.MODE_FIXED })
            binding.drawerLayout?.addDrawerListener(drawerListener)
            // A scrim colour of 0 is fully transparent, so the content is not dimmed while the
            // drawer is open.
            binding.drawerLayout?.setScrimColor(0)
            val drawerStateListener = DrawerStateListener(this)
            searchViewModel.progressVisible.observe(
                viewLifecycleOwner,
                Observer(drawerStateListener)
            )
            // Any deep link carried by the activity's launching intent is applied once the pager
            // has been set up.
            binding.viewPager.post(DeepLinkTabSelector(this, tabBarItem, requireActivity().getIntent()))
            // attach a click listener to every tab view
            val tabs = binding.tabLayout.tabs
            for (i in 0..tabs.tabCount) {
                val tab = tabs.getTabAt(i)
                // getTabAt returns null for any position without a tab, and those positions are
                // skipped.
                if (tab != null) {
                    tab.view?.setOnClickListener(
                        TabClickListener(tabs, tab, this)
                    )
                }
            }
        }
    }
}
