/*
 * Runs the app as a returning user under Robolectric and checks the news tab. It covers the tab
 * titles from the config, a deep link that selects the Alerts tab or opens the Video tab, and a
 * rich push that badges the Alerts tab until it is opened. Each test calls start, which boots the
 * servers and launches with an optional link, and tearDown settles the app before closing them.
 * shownNewsFragment waits for a resumed NewsFragment that already has tabs. push hands a message
 * straight to the app's FCM service, built through Robolectric.
 */
package com.cylara.news.news

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.service.WeatherFirebaseMessagingService
import com.cylara.news.start.AppRun
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The news tab as a returning user sees it: the config's top tabs, a deep link that picks one, and
 * the alert inbox with its tab's badge, fed by a rich push.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTabsTest {

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    /**
     * link defaults to null and is passed unchanged to AppRun.launch.
     */
    private fun start(link: String? = null): FragmentActivity {
        servers += AppRun.startReturning()
        return AppRun.launch(link).get()
    }

    @Test
    fun showsTheConfigsTopTabsAndALinkPicksOne() {
        // The alerts filter must select index 2, the third of the three titles asserted below.
        val activity = start("cylaranews://tab/news?filter=alerts")
        val news = shownNewsFragment(activity)
        val tabs = news.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Top News", "Latest", "Alerts"), titles(tabs))
        val pager = news.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Both the pager page and the tab strip selection are checked, so the two must agree on
        // Alerts.
        assertTrue(AppRun.waitUntil { pager.currentItem == 2 && tabs.selectedTabPosition == 2 })
    }

    @Test
    fun aVideoLinkOpensTheVideoTabOnItsTile() {
        val activity = start("cylaranews://tab/video?filter=video")
        // The video link keeps the activity on the home destination, with the news fragment in its
        // video mode.
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        val news = shownNewsFragment(activity)
        assertTrue(news.isVideoTab())
        val tabs = news.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Video"), titles(tabs))
        // Even with a single Video tab the strip must be shown.
        assertTrue(tabs.isShown)
    }

    @Test
    fun aRichPushLandsInTheInboxAndBadgesItsTab() {
        val activity = start()
        val news = shownNewsFragment(activity)
        val tabs = news.requireView().findViewById<TabLayout>(R.id.tabs)

        push("Storm warning for the county", "msg-1")
        // Index 2 is Alerts, as the first test's titles show; a null badge counts as not visible.
        val alerts = tabs.getTabAt(2)!!
        assertTrue(AppRun.waitUntil { alerts.badge?.isVisible == true })

        alerts.view.performClick()
        // Opening the tab must show the pushed alert text and hide the badge, which is non-null
        // here because the earlier wait saw it visible.
        assertTrue(AppRun.waitUntil { AppRun.texts(activity.window.decorView).contains("Storm warning for the county") })
        assertFalse(alerts.badge!!.isVisible)
    }

    /** A push as the app's messaging service receives it from FCM, naming a Message Center message. */
    private fun push(alert: String, messageId: String) {
        // Robolectric builds and creates the service, so onMessageReceived runs without the
        // platform starting it.
        val service = Robolectric.buildService(WeatherFirebaseMessagingService::class.java).create().get()
        // alert is the text the inbox must later show, and messageId is passed under the key that
        // names the Message Center message.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("com.urbanairship.push.ALERT", alert)
            putString("_uamid", messageId)
            putString("tag", "breaking")
        }))
    }

    private fun shownNewsFragment(activity: FragmentActivity): NewsFragment {
        var news: NewsFragment? = null
        assertTrue(AppRun.waitUntil {
            // A fragment without a view or tab layout counts as zero tabs, so only a resumed one
            // with at least one tab is returned.
            news = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<NewsFragment>()
                .firstOrNull { it.isResumed && it.view?.findViewById<TabLayout>(R.id.tabs)?.tabCount ?: 0 > 0 }
            news != null
        })
        return news!!
    }

    /**
     * Reads each tab's text in order; a missing tab throws through !!.
     */
    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
}
