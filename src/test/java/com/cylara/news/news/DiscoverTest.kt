/*
 * Drives the news tab's discover drawer through the whole running app under Robolectric, in a
 * tablet landscape configuration and in the default phone configuration. Each test opens the
 * drawer through openDiscover, which starts the returning-user servers and records their handles.
 * tearDown settles the app and then closes them. The file-level helpers find shown views by their
 * text, read Compose semantics nodes of the alert list, open the search fragment and submit
 * queries through the search editor action. Every wait goes through AppRun.waitUntil or
 * waitWithClock and its Boolean result is asserted, so a condition that never comes true fails the
 * test.
 */
package com.cylara.news.news

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.search.SearchNewsFragment
import com.cylara.news.news.notifications.AlertTagListFragment
import com.cylara.news.start.AppRun
import com.urbanairship.UAirship
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The discover drawer of the news tab on a tablet, as a returning user opens it from the search
 * icon: the config's menu and trending links, news search with its recent searches, and the news
 * alert topics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h768dp-large-land")
class DiscoverTest {

    /**
     * Handles returned by AppRun.startReturning, closed after each test.
     */
    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        // Settling comes before closing, so whatever AppRun still runs happens while the servers
        // can answer.
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun aTrendingLinkOpensItsSection() {
        val activity = openDiscover(servers)
        // Both config entries must be shown inside the drawer, because inDiscover returns null for
        // hidden views.
        assertTrue(inDiscover(activity, "Top News") != null && inDiscover(activity, "Weather") != null)

        // tapDiscoverIcon already waited for Local, so the view exists here; tapping it must move
        // the home NavHost to the section destination.
        inDiscover(activity, "Local")!!.performClick()
        assertTrue(AppRun.waitUntil { homeDestination(activity) == R.id.section })
    }

    @Test
    fun aSearchShowsResultsAndThenItsRecentSearch() {
        val activity = openDiscover(servers)
        val search = openSearch(activity)

        // The matching story title then has to appear inside the drawer, which includes the search
        // fragment.
        submit(search, "storm")
        assertTrue(AppRun.waitUntil { inDiscover(activity, "Storms expected this weekend") != null })

        // Closing the field and focusing it again must bring up the submitted query as a shown
        // text, not just the field's own content, since find skips EditText.
        search.requireView().findViewById<View>(R.id.closeIcon).performClick()
        search.requireView().findViewById<EditText>(R.id.searchView).requestFocus()
        assertTrue(AppRun.waitUntil { inDiscover(activity, "storm") != null })
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        val activity = openDiscover(servers)
        val search = openSearch(activity)

        submit(search, "volcano")
        // Looked up once; the wait polls isShown, which is true only while the view and all its
        // ancestors are visible.
        val none = search.requireView().findViewById<View>(R.id.noSearchResultsTv)
        assertTrue(AppRun.waitUntil { none.isShown })
    }

    @Test
    fun aTopicToggledIsKeptAsAChannelTag() {
        val activity = openDiscover(servers)

        // The alert topics open as a destination of the home NavHost, not inside the drawer.
        activity.findViewById<View>(R.id.customizeAlerts).performClick()
        assertTrue(AppRun.waitUntil { homeDestination(activity) == R.id.newsAlerts })
        // The list is a Compose view, so it is searched through semantics nodes; find only matches
        // TextViews.
        val list = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<AlertTagListFragment>().single().requireView().findViewById<ViewGroup>(R.id.list)
        var news: SemanticsNode? = null
        // The node is captured inside the wait, so the click below acts on the node that was
        // found.
        assertTrue(AppRun.waitUntil {
            news = nodes(list).firstOrNull { text(it) == "News" }
            news != null
        })
        // The topic shows as WEATHER here while its channel tag is Weather, so the text and the
        // tag are checked separately.
        assertTrue(nodes(list).any { text(it) == "WEATHER" })
        // Both topics start on, as channel tags of the push SDK.
        assertTrue(AppRun.waitUntil { UAirship.shared().channel.tags.containsAll(listOf("News", "Weather")) })

        // The node's Compose click action is invoked directly because it has no View to
        // performClick on; turning News off must drop only its tag.
        news!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppRun.waitUntil { !UAirship.shared().channel.tags.contains("News") })
        assertTrue(UAirship.shared().channel.tags.contains("Weather"))
    }
}

/**
 * The discover drawer on a phone: over the feed from the news tab's search icon, with news search
 * and the link to the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverPhoneTest {

    /**
     * Handles returned by AppRun.startReturning, closed after the test.
     */
    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun discoverOpensOverTheFeedWithSearchAndSettings() {
        val activity = openDiscover(servers)
        // shown searches the whole window, so this checks that the feed behind the drawer is still
        // displayed.
        assertTrue(shown(activity, "City council approves new budget") != null)

        // Settings is a drawer entry that moves the home NavHost to the settings fragment.
        inDiscover(activity, "Settings")!!.performClick()
        assertTrue(AppRun.waitUntil { homeDestination(activity) == R.id.settingsFragment })
        // Back leaves settings; the drawer is then opened again through the search icon before
        // searching.
        activity.onBackPressedDispatcher.onBackPressed()
        tapDiscoverIcon(activity)

        val search = openSearch(activity)
        // Before any query the search view shows its helper text.
        assertTrue(AppRun.waitUntil { inDiscover(activity, activity.getString(R.string.search_news_helper)) != null })
        submit(search, "storm")
        assertTrue(AppRun.waitUntil { inDiscover(activity, "Storms expected this weekend") != null })
        // The results' header names the number of stories found.
        assertTrue(AppRun.waitUntil { inDiscover(activity, activity.getString(R.string.search_result_count, 3)) != null })

        // A search that finds nothing says so, once its answer has loaded (clearing the last results
        // shows the text for a moment before).
        val refreshes = mutableListOf<LoadState>()
        // The first adapter inside the results' ConcatAdapter is the paging adapter; its load
        // states show when a query's answer has arrived.
        val results = (search.requireView().findViewById<RecyclerView>(R.id.contentView).adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<*, *>
        // Each load-state change appends the source's refresh state, which records the sequence
        // from here on.
        results.addLoadStateListener { refreshes += it.source.refresh }
        submit(search, "volcano")
        // The no-results text alone is not enough, because it can show while old results are
        // cleared. Only a NotLoading after a Loading marks the new answer. For example, Loading
        // then NotLoading passes, while a lone NotLoading left from before the submit is dropped
        // and fails.
        assertTrue(AppRun.waitUntil {
            refreshes.dropWhile { it !is LoadState.Loading }.any { it is LoadState.NotLoading } &&
                inDiscover(activity, activity.getString(R.string.search_news_no_results)) != null
        })
    }
}

/** Starts home as a returning user and opens the discover drawer from the news tab's search icon. */
private fun openDiscover(servers: MutableList<AutoCloseable>): FragmentActivity {
    // The started servers go into the caller's list, so that test's tearDown closes them.
    servers += AppRun.startReturning()
    return AppRun.launch().get().also { tapDiscoverIcon(it) }
}

/**
 * Taps the news tab's search icon and waits for the discover drawer. A phone's drawer slides in,
 * and its slide moves on as each frame is drawn (computeScroll), which Robolectric doesn't draw.
 */
private fun tapDiscoverIcon(activity: FragmentActivity) {
    // The icon may not exist yet while home builds, so a missing view counts as not shown instead
    // of throwing.
    assertTrue(AppRun.waitUntil { activity.findViewById<View>(R.id.discoverIcon)?.isShown == true })
    activity.findViewById<View>(R.id.discoverIcon).performClick()
    // Each poll advances the slide itself, and the wait succeeds only once the Local entry is
    // shown in the drawer.
    assertTrue(AppRun.waitWithClock {
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).computeScroll()
        inDiscover(activity, "Local") != null
    })
}

/**
 * Joins all text values of a node with the default ", " separator. A node without text gives null,
 * which never equals a label.
 */
private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/**
 * The Compose view's first child is its root for tests; false asks for the unmerged tree, so each
 * node is listed on its own.
 */
private fun nodes(composeView: ViewGroup): List<SemanticsNode> =
    (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)

private fun openSearch(activity: FragmentActivity): SearchNewsFragment {
    // single() fails unless exactly one DiscoverFragment is attached.
    val discover = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<DiscoverFragment>().single()
    discover.requireView().findViewById<View>(R.id.searchView).performClick()
    var search: SearchNewsFragment? = null
    assertTrue(AppRun.waitUntil {
        // Only a search fragment whose view is shown counts, so one that is not on screen is
        // skipped.
        search = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<SearchNewsFragment>().firstOrNull { it.view?.isShown == true }
        search != null
    })
    return search!!
}

private fun submit(search: SearchNewsFragment, query: String) {
    val field = search.requireView().findViewById<EditText>(R.id.searchView)
    field.setText(query)
    // Sending the search editor action submits the query as the keyboard's search key would.
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
}

/**
 * Only the NavHost in the home container is used. The result is null when it, its controller or a
 * current destination is absent.
 */
private fun homeDestination(activity: FragmentActivity): Int? =
    AppRun.fragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().firstOrNull { it.id == R.id.fragmentHomeContainer }
        ?.navController?.currentDestination?.id

private fun shown(activity: FragmentActivity, text: String): View? = find(activity.window.decorView, text)

/** The view showing [text] in the discover drawer (its search included), while the drawer is open. */
private fun inDiscover(activity: FragmentActivity, text: String): View? =
    AppRun.fragments(activity.supportFragmentManager).filterIsInstance<DiscoverFragment>()
        .firstNotNullOfOrNull { discover -> discover.view?.let { find(it, text) } }

/**
 * Depth-first search that prunes hidden subtrees. EditText is excluded so typed text, such as the
 * query in the field, never counts as a result or a recent search.
 */
private fun find(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView && view !is EditText && view.text.toString() == text -> view
    // Children are searched in order and the first match wins.
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}
