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
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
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

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() = servers.forEach { it.close() }

    /** Starts home and opens the discover drawer from the news tab's search icon. */
    private fun openDiscover(): FragmentActivity {
        servers += AppRun.startReturning()
        val activity = AppRun.launch().get()
        assertTrue(AppRun.waitUntil { activity.findViewById<View>(R.id.discoverIcon)?.isShown == true })
        activity.findViewById<View>(R.id.discoverIcon).performClick()
        assertTrue(AppRun.waitUntil { shown(activity, "Local") != null })
        return activity
    }

    @Test
    fun aTrendingLinkOpensItsSection() {
        val activity = openDiscover()
        assertTrue(shown(activity, "Top News") != null && shown(activity, "Weather") != null)

        shown(activity, "Local")!!.performClick()
        assertTrue(AppRun.waitUntil { homeDestination(activity) == R.id.section })
    }

    @Test
    fun aSearchShowsResultsAndThenItsRecentSearch() {
        val activity = openDiscover()
        val search = openSearch(activity)

        submit(search, "storm")
        assertTrue(AppRun.waitUntil { shown(activity, "Storms expected this weekend") != null })

        search.requireView().findViewById<View>(R.id.closeIcon).performClick()
        search.requireView().findViewById<EditText>(R.id.searchView).requestFocus()
        assertTrue(AppRun.waitUntil { shown(activity, "storm") != null })
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        val activity = openDiscover()
        val search = openSearch(activity)

        submit(search, "volcano")
        val none = search.requireView().findViewById<View>(R.id.noSearchResultsTv)
        assertTrue(AppRun.waitUntil { none.isShown })
    }

    @Test
    fun aTopicToggledIsKeptAsAChannelTag() {
        AppRun.startAirship()
        val activity = openDiscover()

        activity.findViewById<View>(R.id.customizeAlerts).performClick()
        assertTrue(AppRun.waitUntil { homeDestination(activity) == R.id.newsAlerts })
        val list = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<AlertTagListFragment>().single().requireView().findViewById<ViewGroup>(R.id.list)
        var news: SemanticsNode? = null
        assertTrue(AppRun.waitUntil {
            news = nodes(list).firstOrNull { text(it) == "News" }
            news != null
        })
        assertTrue(nodes(list).any { text(it) == "WEATHER" })
        assertTrue(AppRun.waitUntil { UAirship.shared().channel.tags.containsAll(listOf("News", "Weather")) })

        news!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppRun.waitUntil { !UAirship.shared().channel.tags.contains("News") })
        assertTrue(UAirship.shared().channel.tags.contains("Weather"))
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun nodes(composeView: ViewGroup): List<SemanticsNode> =
        (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)

    private fun openSearch(activity: FragmentActivity): SearchNewsFragment {
        val discover = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<DiscoverFragment>().single()
        discover.requireView().findViewById<View>(R.id.searchView).performClick()
        var search: SearchNewsFragment? = null
        assertTrue(AppRun.waitUntil {
            search = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<SearchNewsFragment>().firstOrNull { it.view?.isShown == true }
            search != null
        })
        return search!!
    }

    private fun submit(search: SearchNewsFragment, query: String) {
        val field = search.requireView().findViewById<EditText>(R.id.searchView)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun homeDestination(activity: FragmentActivity): Int? =
        AppRun.fragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().firstOrNull { it.id == R.id.fragmentHomeContainer }
            ?.navController?.currentDestination?.id

    private fun shown(activity: FragmentActivity, text: String): View? = find(activity.window.decorView, text)

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view !is EditText && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
