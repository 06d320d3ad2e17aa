package com.cylara.news.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.HomeActivity
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.player.PlayerFragment
import com.cylara.news.start.AppRun
import com.cylara.news.ui.view.NbcAdView
import com.cylara.news.ui.view.NestedScrollableHost
import com.cylara.stubs.content.ContentServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feeds' modules beyond plain cards, from the app's start as a returning user against the
 * content stand-in: the Video tab's carousel, Top News' top-story dialog and live broadcast card,
 * and Latest's ad slots.
 */
@RunWith(RobolectricTestRunner::class)
class FeedModulesTest {

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() = servers.forEach { it.close() }

    @Test
    fun theVideoTabShowsACarouselsVideosInOneRowAndOpensOne() {
        val data = copyOfData()
        addItem(data, "feeds/video.json", """{"type": "video-carousel", "name": "More videos", "items": [
            ${video(1201, "Harbor lights festival")}, ${video(1202, "Snow crews ready")}]}""")
        val activity = home(data)

        tapBottomTab(activity, "Video")
        assertTrue(AppRun.waitUntil { scrollToEnd(activity); shows(activity, "Harbor lights festival") })
        assertTrue(shows(activity, "More videos") && shows(activity, "Snow crews ready"))
        val carousel = views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.parent is NestedScrollableHost }
        assertEquals(RecyclerView.HORIZONTAL, (carousel.layoutManager as LinearLayoutManager).orientation)
        assertEquals(2, carousel.adapter?.itemCount)
        tap(activity, "Snow crews ready")
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aTopStoryOpensInItsDialog() {
        val data = copyOfData()
        addItem(data, "feeds/top-news.json", """{"type": "post", "id": 1301, "title": "Floodwaters reach record level",
            "uri": "cylaranews://content/1301", "url": "http://localhost/news/local/1301", "attributes": {"state": "wartop"}}""")
        val activity = home(data)

        assertTrue(AppRun.waitUntil { dialog(activity) != null })
        val dialogView = dialog(activity)!!.requireView()
        assertTrue(texts(dialogView).contains("Floodwaters reach record level"))
        assertTrue(dialogView.findViewById<View>(R.id.seeFullStory).performClick())
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLiveBroadcastShowsAsTheLeadCardAndPlaysItsVideo() {
        val data = copyOfData()
        data.resolve("feeds/breaking.json").toFile().writeText(
            """{"meta": {"name": "Breaking"}, "items": [{"type": "broadcast", "kind": "BROADCAST", "id": 9100,
               "title": "Live: storm coverage", "uri": "cylaranews://content/1000", "attributes": {"inlinePlay": true}}]}"""
        )
        val activity = home(data)

        assertTrue(AppRun.waitUntil { shows(activity, "Live: storm coverage") })
        assertTrue(AppRun.waitUntil { activity.supportFragmentManager.findFragmentByTag("PLAYER_FRAGMENT_TAG") is PlayerFragment })
        assertTrue(activity.findViewById<View>(R.id.video_container).isShown)
    }

    @Test
    fun latestKeepsItsAdSlotsInPlaceAndRequestsEachInTurn() {
        val data = copyOfData()
        val feed = data.resolve("feeds/latest.json").toFile()
        feed.writeText(feed.readText().replace(Regex("""\{\s*"type": "post""""), """{"type": "advertisement"}, {"type": "post""""))
        val activity = home(data)
        AppRun.waitUntil { shows(activity, "City council approves new budget") }

        tap(activity, "Latest")
        assertTrue(AppRun.waitUntil { shows(activity, "Traffic alert on the parkway") })
        // The ad service (its stand-in) has no fill: each slot's banner is asked for in turn, the
        // slot stays empty and the stories around it stay in place.
        val slots = views(activity.window.decorView).filterIsInstance<NbcAdView>()
        assertTrue(slots.size >= 2)
        assertTrue(AppRun.waitUntil { slots.all { it.adView != null } })
        assertTrue(slots.all { it.adView!!.childCount == 0 })
        assertTrue(shows(activity, "Fire crews respond to warehouse blaze"))
    }

    private fun copyOfData(): Path = Files.createTempDirectory("content").also {
        ContentServer.defaultData().toFile().copyRecursively(it.toFile())
    }

    /** Puts [item] first in the items of the data file [feed]. */
    private fun addItem(data: Path, feed: String, item: String) {
        val file = data.resolve(feed).toFile()
        file.writeText(file.readText().replaceFirst("\"items\": [", "\"items\": [$item, "))
    }

    private fun video(id: Int, title: String) = """{"type": "video", "id": $id, "title": "$title",
        "uri": "cylaranews://content/$id", "url": "http://localhost/news/video/$id", "length": 60000}"""

    /** Starts the content stand-in on [data] and the app as a returning user, on home. */
    private fun home(data: Path): HomeActivity {
        servers += AppRun.startContent(data)
        DevSharedPreferenceStorage(ApplicationProvider.getApplicationContext()).setOnboardingCompleted()
        val activity = AppRun.launch().get()
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        return activity
    }

    /** The top-story dialog, once one shows. */
    private fun dialog(activity: HomeActivity): WarTopDialogFragment? =
        fragments(activity.supportFragmentManager).filterIsInstance<WarTopDialogFragment>()
            .firstOrNull { (it as DialogFragment).dialog?.isShowing == true }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun shows(activity: HomeActivity, text: String) = text in texts(activity.window.decorView)

    /** Taps the clickable view that shows [text]. */
    private fun tap(activity: HomeActivity, text: String) {
        var view: View? = views(activity.window.decorView).first { it is TextView && it.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        assertNotNull("nothing clickable shows $text", view)
        assertTrue(view!!.performClick())
        AppRun.waitUntil(500) { false }
    }

    /** Taps the bottom tab titled [title]. */
    private fun tapBottomTab(activity: HomeActivity, title: String) {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val item = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }
        assertTrue(tabs.findViewById<View>(item.itemId).performClick())
        AppRun.waitUntil(500) { false }
    }

    /** Scrolls each vertical feed list on the screen to its last row. */
    private fun scrollToEnd(activity: HomeActivity) = views(activity.window.decorView)
        .filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 && it.layoutManager?.canScrollVertically() == true }
        .forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }

    private fun views(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotBlank() } }
}
