/*
 * Each test builds the app's screen and checks it by reading and tapping views. Tests that need
 * other data edit the files of AppRun.copyOfData's directory first, such as config.json or a
 * feed's JSON, before home() starts the content server on that directory. home() then launches
 * HomeActivity and waits for the home destination. Screens are read through AppRun.texts on the
 * decor view, clicked through AppRun.tap, performClick or tapBottomTab, and scrolled with
 * scrollToEnd so further rows and pages load. Opened screens are checked through
 * shadowOf(activity).nextStartedActivity. The servers started by a test are closed after
 * AppRun.settle.
 */
package com.cylara.news.news

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.HomeActivity
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.player.PlayerFragment
import com.cylara.news.start.AppRun
import com.cylara.news.ui.view.NbcAdView
import com.cylara.news.ui.view.NestedScrollableHost
import com.cylara.stubs.content.ContentServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import com.veldato.nbcots.nbcwashington.android.R
import java.net.InetSocketAddress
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
 * a failing one; the modules beyond plain cards: the Video tab's carousel, Top News' top-story
 * dialog and live broadcast card, and Latest's ad slots.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedsTest {

    /**
     * Holds the servers from home() and the failing HTTP server; tearDown closes every entry.
     */
    private val servers = mutableListOf<AutoCloseable>()
    /**
     * Set by home(); the reload test drives the activity's lifecycle through it, and reading it
     * before home() throws.
     */
    private lateinit var app: ActivityController<HomeActivity>

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun topNewsShowsTheServedItems() {
        val activity = home()

        // Waits for the first served headline before looking at the rest of the feed.
        assertTrue(AppRun.waitUntil { shows(activity, "City council approves new budget") })
        // The served "Top Stories" header has no link, so it is not tappable.
        val header = AppRun.views(activity.window.decorView).first { it.id == R.id.container && "Top Stories" in AppRun.texts(it) }
        assertFalse(header.isClickable)
        // The scroll runs inside the condition, so each check scrolls again as more rows load,
        // until the last story shows.
        assertTrue(AppRun.waitUntil { scrollToEnd(activity); shows(activity, "Power restored after outage") })
        tap(activity, "Power restored after outage")
        // nextStartedActivity is null when the tap started nothing, and the comparison then fails.
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aBreakingStoryShowsAsABannerOverTopNews() {
        val activity = home(breakingData())

        // The message holds the texts on screen, so a failure shows what was drawn instead.
        assertTrue(AppRun.texts(activity.window.decorView).toString(), AppRun.waitUntil { shows(activity, "Water main break closes downtown streets") })
        assertTrue(shows(activity, "City council approves new budget"))
        tap(activity, "Water main break closes downtown streets")
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aClosedBannerSlidesAwayFromTopNews() {
        val activity = home(breakingData())
        assertTrue(AppRun.waitUntil { shows(activity, "Water main break closes downtown streets") })

        // Clicks the first view with the id closeButton.
        AppRun.views(activity.window.decorView).first { it.id == R.id.closeButton }.performClick()
        // The banner slides out over half a second before it leaves the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(AppRun.waitUntil { !shows(activity, "Water main break closes downtown streets") })
        assertTrue(shows(activity, "City council approves new budget"))
    }

    @Test
    fun topNewsReloadsWhenTheUserComesBackAfterTheRefreshInterval() {
        val data = AppRun.copyOfData()
        val config = data.resolve("config.json").toFile()
        // replace changes nothing unless the text matches exactly, spacing included, and the test
        // would then time out waiting for the reload.
        config.writeText(config.readText().replace("\"refresh\": 600", "\"refresh\": 0"))
        val activity = home(data)
        assertTrue(AppRun.waitUntil { shows(activity, "City council approves new budget") })

        val feed = data.resolve("feeds/top-news.json").toFile()
        // The feed is changed only after the first load, so the new title can only appear through
        // a second request.
        feed.writeText(feed.readText().replace("City council approves new budget", "Council budget vote delayed"))
        // Pausing and stopping, then starting and resuming the controller, plays the user leaving
        // the app and coming back.
        app.pause().stop()
        app.start().resume()
        assertTrue(AppRun.waitUntil { shows(activity, "Council budget vote delayed") })
        assertFalse(shows(activity, "City council approves new budget"))
    }

    @Test
    fun latestShowsTheServedItemsAndTheNextPage() {
        val activity = home()
        // This wait's result is not checked; it only lets Top News load before the Latest tab is
        // tapped.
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

        // The Video tab is a bottom tab, so it is found by its menu title rather than by text on
        // screen.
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
        // The section feed has replaced Top News, so the earlier headline is gone.
        assertFalse(shows(activity, "City council approves new budget"))
        // The section's headers with a link become its filters; another filter opens its feed.
        tap(activity, "Weather")
        assertTrue(AppRun.waitUntil { shows(activity, "Winter weather outlook") })
    }

    @Test
    fun anEmptyFeedShowsNoCardsAndNoRetry() {
        val data = AppRun.copyOfData()
        // A Top News feed whose meta remains but whose items list is empty.
        data.resolve("feeds/top-news.json").toFile().writeText("""{"meta": {"name": "Top News"}, "items": []}""")
        val activity = home(data)

        tap(activity, "Latest")
        assertTrue(AppRun.waitUntil { shows(activity, "Traffic alert on the parkway") })
        tap(activity, "Top News")
        // A fixed pause of three seconds: the condition never holds, so this only gives the empty
        // feed time to load before the checks.
        AppRun.waitUntil(3_000) { false }
        assertFalse(shows(activity, "City council approves new budget"))
        // No Retry shows either, so an empty feed is not handled as a failed load.
        assertFalse(shows(activity, "Retry"))
    }

    @Test
    fun aFailingFeedOffersRetry() {
        // A server on a free port that answers every path with status 500 and no body, since a
        // length of -1 sends none.
        val failing = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
            start()
        }
        // Wrapped as an AutoCloseable so tearDown stops it along with the other servers.
        servers += AutoCloseable { failing.stop(0) }
        val data = AppRun.copyOfData()
        val config = data.resolve("config.json").toFile()
        // Only the Top News endpoint changes, to an absolute URL on the failing server; the other
        // feeds still come from the content server.
        config.writeText(config.readText().replace(
            "\"endpoint\": \"feeds/top-news\"", "\"endpoint\": \"http://localhost:${failing.address.port}/feeds/top-news\""
        ))
        val activity = home(data)

        assertTrue(AppRun.waitUntil { shows(activity, "Retry") })
        assertFalse(shows(activity, "City council approves new budget"))
    }

    @Test
    fun theVideoTabShowsACarouselsVideosInOneRowAndOpensOne() {
        val data = AppRun.copyOfData()
        // The carousel becomes the first item of the Video feed and holds the two videos made by
        // video().
        addItem(data, "feeds/video.json", """{"type": "video-carousel", "name": "More videos", "items": [
            ${video(1201, "Harbor lights festival")}, ${video(1202, "Snow crews ready")}]}""")
        val activity = home(data)

        tapBottomTab(activity, "Video")
        assertTrue(AppRun.waitUntil { scrollToEnd(activity); shows(activity, "Harbor lights festival") })
        assertTrue(shows(activity, "More videos") && shows(activity, "Snow crews ready"))
        // The carousel is the RecyclerView whose parent is a NestedScrollableHost; first() throws
        // if no such list is on screen.
        val carousel = AppRun.views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.parent is NestedScrollableHost }
        assertEquals(RecyclerView.HORIZONTAL, (carousel.layoutManager as LinearLayoutManager).orientation)
        // The carousel's adapter holds exactly the two added videos.
        assertEquals(2, carousel.adapter?.itemCount)
        tap(activity, "Snow crews ready")
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aTopStoryOpensInItsDialog() {
        val data = AppRun.copyOfData()
        // The attribute state "wartop" is what this test adds to the story; dialog() then finds a
        // showing WarTopDialogFragment.
        addItem(data, "feeds/top-news.json", """{"type": "post", "id": 1301, "title": "Floodwaters reach record level",
            "uri": "cylaranews://content/1301", "url": "http://localhost/news/local/1301", "attributes": {"state": "wartop"}}""")
        val activity = home(data)

        assertTrue(AppRun.waitUntil { dialog(activity) != null })
        val dialogView = dialog(activity)!!.requireView()
        assertTrue(AppRun.texts(dialogView).contains("Floodwaters reach record level"))
        // performClick returns true only when the view has a click listener.
        assertTrue(dialogView.findViewById<View>(R.id.seeFullStory).performClick())
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLiveBroadcastShowsAsTheLeadCardAndPlaysItsVideo() {
        val data = AppRun.copyOfData()
        // The breaking feed is replaced by a single broadcast item with inlinePlay set to true.
        data.resolve("feeds/breaking.json").toFile().writeText(
            """{"meta": {"name": "Breaking"}, "items": [{"type": "broadcast", "kind": "BROADCAST", "id": 9100,
               "title": "Live: storm coverage", "uri": "cylaranews://content/1000", "attributes": {"inlinePlay": true}}]}"""
        )
        val activity = home(data)

        assertTrue(AppRun.waitUntil { shows(activity, "Live: storm coverage") })
        // The player is looked up by the tag "PLAYER_FRAGMENT_TAG", and then its container must be
        // shown.
        assertTrue(AppRun.waitUntil { activity.supportFragmentManager.findFragmentByTag("PLAYER_FRAGMENT_TAG") is PlayerFragment })
        assertTrue(activity.findViewById<View>(R.id.video_container).isShown)
    }

    @Test
    fun latestKeepsItsAdSlotsInPlaceAndRequestsEachInTurn() {
        val data = AppRun.copyOfData()
        val feed = data.resolve("feeds/latest.json").toFile()
        // The regex matches the start of every post object, whitespace included, and puts an
        // advertisement item before each one, so an ad slot comes ahead of every post.
        feed.writeText(feed.readText().replace(Regex("""\{\s*"type": "post""""), """{"type": "advertisement"}, {"type": "post""""))
        val activity = home(data)
        AppRun.waitUntil { shows(activity, "City council approves new budget") }

        tap(activity, "Latest")
        assertTrue(AppRun.waitUntil { shows(activity, "Traffic alert on the parkway") })
        // The ad service (its stand-in) has no fill: each slot's banner is asked for in turn, the
        // slot stays empty and the stories around it stay in place.
        val slots = AppRun.views(activity.window.decorView).filterIsInstance<NbcAdView>()
        // At least two slots must be on screen; only the rows already laid out count.
        assertTrue(slots.size >= 2)
        assertTrue(AppRun.waitUntil { slots.all { it.adView != null } })
        assertTrue(slots.all { it.adView!!.childCount == 0 })
        // A story that appears after the ad slots is still shown.
        assertTrue(shows(activity, "Fire crews respond to warehouse blaze"))
    }

    /** Puts [item] first in the items of the data file [feed]. */
    private fun addItem(data: Path, feed: String, item: String) {
        // Only the first match is changed; a file without "items": [ in that exact spacing is left
        // as it was.
        val file = data.resolve(feed).toFile()
        file.writeText(file.readText().replaceFirst("\"items\": [", "\"items\": [$item, "))
    }

    /**
     * A video item whose id is used in its uri and its url, with a length of 60000.
     */
    private fun video(id: Int, title: String) = """{"type": "video", "id": $id, "title": "$title",
        "uri": "cylaranews://content/$id", "url": "http://localhost/news/video/$id", "length": 60000}"""

    /** The top-story dialog, once one shows. */
    private fun dialog(activity: HomeActivity): WarTopDialogFragment? =
        AppRun.fragments(activity.supportFragmentManager).filterIsInstance<WarTopDialogFragment>()
            .firstOrNull { (it as DialogFragment).dialog?.isShowing == true }

    /** The served data with a breaking story. */
    private fun breakingData(): Path = AppRun.copyOfData().also {
        // The breaking feed is overwritten with one BREAKING_ARTICLE whose uri points at content
        // 1002.
        it.resolve("feeds/breaking.json").toFile().writeText(
            """{"meta": {"name": "Breaking"}, "items": [{"type": "breaking", "kind": "BREAKING_ARTICLE", "id": 9000,
               "title": "Water main break closes downtown streets", "uri": "cylaranews://content/1002"}]}"""
        )
    }

    /** Starts the content stand-in on [data] and the app as a returning user, on home. */
    private fun home(data: Path = ContentServer.defaultData()): HomeActivity {
        // Kept so tearDown closes it.
        servers += AppRun.startReturning(data)
        // The controller is kept in app so tests can pause, stop, start and resume the activity.
        app = AppRun.launch()
        val activity = app.get()
        // Returns only once the navigation destination is the home fragment.
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        return activity
    }

    /**
     * Reads only the activity window's decor view, so text in a dialog's own window is not
     * included.
     */
    private fun shows(activity: HomeActivity, text: String) = text in AppRun.texts(activity.window.decorView)

    /** Taps the clickable view that shows [text]. */
    private fun tap(activity: HomeActivity, text: String) {
        // The message names the text when AppRun.tap finds nothing clickable showing it.
        assertTrue("nothing clickable shows $text", AppRun.tap(activity.window.decorView, text))
        // A fixed half-second pause after the tap; the condition is always false.
        AppRun.waitUntil(500) { false }
    }

    /** Taps the bottom tab titled [title] (a tab shows its title only while selected). */
    private fun tapBottomTab(activity: HomeActivity, title: String) {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Looks the item up in the menu by title and clicks the view that has its item id; first()
        // throws if no title matches.
        val item = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }
        assertTrue(tabs.findViewById<View>(item.itemId).performClick())
        AppRun.waitUntil(500) { false }
    }

    /** Scrolls each vertical feed list on the screen (not the pager's own list) to its last row. */
    private fun scrollToEnd(activity: HomeActivity) = AppRun.views(activity.window.decorView)
        .filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 && it.layoutManager?.canScrollVertically() == true }
        .forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
}
