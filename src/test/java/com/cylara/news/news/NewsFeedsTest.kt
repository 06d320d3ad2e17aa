package com.cylara.news.news

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.HomeActivity
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.start.AppRun
import com.cylara.stubs.content.ContentServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import com.veldato.nbcots.nbcwashington.android.R
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The News and Video tabs' feeds, from the app's start as a returning user, against the content
 * stand-in: Top News, Latest with its next page, the Video tab, a section feed, an empty feed and
 * a failing one.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedsTest {

    private val servers = mutableListOf<AutoCloseable>()
    private lateinit var app: ActivityController<HomeActivity>

    @After
    fun tearDown() = servers.forEach { it.close() }

    @Test
    fun topNewsShowsTheServedItems() {
        val activity = home()

        assertTrue(AppRun.waitUntil { shows(activity, "City council approves new budget") })
        assertTrue(AppRun.waitUntil { scrollToEnd(activity); shows(activity, "Power restored after outage") })
        tap(activity, "Power restored after outage")
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aBreakingStoryShowsAsABannerOverTopNews() {
        val activity = home(breakingData())

        assertTrue(AppRun.texts(activity.window.decorView).toString(), AppRun.waitUntil { shows(activity, "Water main break closes downtown streets") })
        assertTrue(shows(activity, "City council approves new budget"))
        tap(activity, "Water main break closes downtown streets")
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aClosedBannerSlidesAwayFromTopNews() {
        val activity = home(breakingData())
        assertTrue(AppRun.waitUntil { shows(activity, "Water main break closes downtown streets") })

        AppRun.views(activity.window.decorView).first { it.id == R.id.closeButton }.performClick()
        // The banner slides out over half a second before it leaves the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(AppRun.waitUntil { !shows(activity, "Water main break closes downtown streets") })
        assertTrue(shows(activity, "City council approves new budget"))
    }

    @Test
    fun topNewsReloadsWhenTheUserComesBackAfterTheRefreshInterval() {
        val data = copyOfData()
        val config = data.resolve("config.json").toFile()
        config.writeText(config.readText().replace("\"refresh\": 600", "\"refresh\": 0"))
        val activity = home(data)
        assertTrue(AppRun.waitUntil { shows(activity, "City council approves new budget") })

        val feed = data.resolve("feeds/top-news.json").toFile()
        feed.writeText(feed.readText().replace("City council approves new budget", "Council budget vote delayed"))
        app.pause().stop()
        app.start().resume()
        assertTrue(AppRun.waitUntil { shows(activity, "Council budget vote delayed") })
        assertFalse(shows(activity, "City council approves new budget"))
    }

    @Test
    fun latestShowsTheServedItemsAndTheNextPage() {
        val activity = home()
        AppRun.waitUntil { shows(activity, "City council approves new budget") }

        tap(activity, "Latest")
        assertTrue(AppRun.waitUntil { shows(activity, "Traffic alert on the parkway") })
        // The feed's second page holds its last items.
        assertFalse(shows(activity, "Shelter seeks holiday donations"))
        assertTrue(AppRun.waitUntil { scrollToEnd(activity); shows(activity, "Shelter seeks holiday donations") })
    }

    @Test
    fun videoTabShowsTheServedVideos() {
        val activity = home()
        AppRun.waitUntil { shows(activity, "City council approves new budget") }

        tapBottomTab(activity, "Video")
        assertTrue(AppRun.waitUntil { shows(activity, "Forecast update") })
        assertTrue(AppRun.waitUntil { scrollToEnd(activity); shows(activity, "Sports highlights") })
    }

    @Test
    fun aCardsLabelOpensItsSectionFeed() {
        val activity = home()
        AppRun.waitUntil { shows(activity, "City council approves new budget") }

        // The first card's label links to its section.
        tap(activity, "Local")
        assertTrue(AppRun.waitUntil { shows(activity, "Neighborhood library reopens") })
        assertFalse(shows(activity, "City council approves new budget"))
        // The section's headers with a link become its filters; another filter opens its feed.
        tap(activity, "Weather")
        assertTrue(AppRun.waitUntil { shows(activity, "Winter weather outlook") })
    }

    @Test
    fun anEmptyFeedShowsNoCardsAndNoRetry() {
        val data = copyOfData()
        data.resolve("feeds/top-news.json").toFile().writeText("""{"meta": {"name": "Top News"}, "items": []}""")
        val activity = home(data)

        tap(activity, "Latest")
        assertTrue(AppRun.waitUntil { shows(activity, "Traffic alert on the parkway") })
        tap(activity, "Top News")
        AppRun.waitUntil(3_000) { false }
        assertFalse(shows(activity, "City council approves new budget"))
        assertFalse(shows(activity, "Retry"))
    }

    @Test
    fun aFailingFeedOffersRetry() {
        val failing = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
            start()
        }
        servers += AutoCloseable { failing.stop(0) }
        val data = copyOfData()
        val config = data.resolve("config.json").toFile()
        config.writeText(config.readText().replace(
            "\"endpoint\": \"feeds/top-news\"", "\"endpoint\": \"http://localhost:${failing.address.port}/feeds/top-news\""
        ))
        val activity = home(data)

        assertTrue(AppRun.waitUntil { shows(activity, "Retry") })
        assertFalse(shows(activity, "City council approves new budget"))
    }

    /** The served data with a breaking story. */
    private fun breakingData(): Path = copyOfData().also {
        it.resolve("feeds/breaking.json").toFile().writeText(
            """{"meta": {"name": "Breaking"}, "items": [{"type": "breaking", "kind": "BREAKING_ARTICLE", "id": 9000,
               "title": "Water main break closes downtown streets", "uri": "cylaranews://content/1002"}]}"""
        )
    }

    private fun copyOfData(): Path = Files.createTempDirectory("content").also {
        ContentServer.defaultData().toFile().copyRecursively(it.toFile())
    }

    /** Starts the content stand-in on [data] and the app as a returning user, on home. */
    private fun home(data: Path = ContentServer.defaultData()): HomeActivity {
        servers += AppRun.startReturning(data)
        app = AppRun.launch()
        val activity = app.get()
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        return activity
    }

    private fun shows(activity: HomeActivity, text: String) = text in AppRun.texts(activity.window.decorView)

    /** Taps the clickable view that shows [text]. */
    private fun tap(activity: HomeActivity, text: String) {
        assertTrue("nothing clickable shows $text", AppRun.tap(activity.window.decorView, text))
        AppRun.waitUntil(500) { false }
    }

    /** Taps the bottom tab titled [title] (a tab shows its title only while selected). */
    private fun tapBottomTab(activity: HomeActivity, title: String) {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val item = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }
        assertTrue(tabs.findViewById<View>(item.itemId).performClick())
        AppRun.waitUntil(500) { false }
    }

    /** Scrolls each feed list on the screen (not the pager's own list) to its last row. */
    private fun scrollToEnd(activity: HomeActivity) = AppRun.views(activity.window.decorView)
        .filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 }
        .forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
}
