/*
 * Launches the app through AppRun with a link and waits for where it lands. Tab, term and category
 * links are checked on the home screen's inner navigation controller, which homeTabs digs out of
 * two nested NavHostFragments. Content, site and session links are checked by the DetailActivity
 * started with a contentId extra. Search is seen on the activity's SearchViewModel, and tel and
 * mailto links by the action of the started activity. Each test starts the app's servers first and
 * closes them after AppRun settles.
 */
package com.cylara.news.deeplink

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeFragment
import com.cylara.news.HomeViewModel
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.start.AppRun
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Links into the running app, each reaching its screen: the app scheme's tab, term, category,
 * content and search links, web links to the site (looked up on the server), tel and mailto, and
 * a link the deep-link SDK's session hands back.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        servers += AppRun.startReturning()
    }

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    /**
     * Returns null until both the outer host and HomeFragment's own host exist, so waits built on
     * it keep retrying.
     */
    private fun homeTabs(activity: FragmentActivity): NavController? {
        val home = (activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as? NavHostFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is HomeFragment } ?: return null
        return (home.childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as? NavHostFragment)?.navController
    }

    /**
     * The wait's result is not checked. On a timeout the started activity may be missing or
     * another one; the id is then null and fails the caller's equality check.
     */
    private fun startedContentId(from: Activity): String? {
        AppRun.waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == DetailActivity::class.java.name }
        return shadowOf(from).nextStartedActivity?.extras?.getString("contentId")
    }

    @Test
    fun tabLinkSelectsItsTab() {
        val activity = AppRun.launch("cylaranews://tab/weather").get()

        // The navigation destination and the selected bottom tab must agree.
        assertTrue(AppRun.waitUntil { homeTabs(activity)?.currentDestination?.label == "Weather" })
        assertEquals("Weather", activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).let {
            it.menu.findItem(it.selectedItemId).title
        })
    }

    @Test
    fun termAndCategoryLinksOpenTheirSection() {
        // Each link gets a fresh launch. The link is the assert message, naming the one that
        // failed.
        for (link in listOf("cylaranews://term/sports", "cylaranews://category/local")) {
            val activity = AppRun.launch(link).get()

            assertTrue(link, AppRun.waitUntil { homeTabs(activity)?.currentDestination?.id == R.id.section })
            // The section's id argument is the link's last segment: "sports", then "local".
            assertEquals(link.substringAfterLast('/'), homeTabs(activity)?.currentBackStackEntry?.arguments?.getString("id"))
        }
    }

    @Test
    fun contentAndSiteLinksOpenTheArticle() {
        assertEquals("1001", startedContentId(AppRun.launch("cylaranews://content/1001").get()))
        // The server names the app's link for a page of the site.
        assertEquals("1002", startedContentId(AppRun.launch("http://localhost/news/local/1002").get()))
    }

    @Test
    fun searchLinkTurnsOnSearchOnTheNewsTab() {
        val activity = AppRun.launch("cylaranews://search").get()

        assertTrue(AppRun.waitUntil {
            // Asking the provider for the activity's model returns the activity-scoped instance
            // the screen uses.
            ViewModelProvider(activity)[SearchViewModel::class.java].searchActive
        })
        assertEquals("News", activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).let {
            it.menu.findItem(it.selectedItemId).title
        })
    }

    @Test
    fun telAndMailtoLinksOpenDialerAndMail() {
        // The tel link goes out as ACTION_DIAL with the same number.
        val dialing = AppRun.launch("tel:5550100").get()
        assertTrue(AppRun.waitUntil { shadowOf(dialing).peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals("tel:5550100", shadowOf(dialing).nextStartedActivity.dataString)

        // A mail app that takes the link.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:desk@example.test"))
        // Registered before the launch, so a mail app can take the mailto link.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .addResolveInfoForIntent(mail, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" }
            })
        val mailing = AppRun.launch("mailto:desk@example.test").get()
        assertTrue(AppRun.waitUntil { shadowOf(mailing).peekNextStartedActivity()?.action == Intent.ACTION_SENDTO })
        assertEquals("mailto:desk@example.test", shadowOf(mailing).nextStartedActivity.dataString)
    }

    @Test
    fun sessionLinkOpensItsArticle() {
        val activity = AppRun.launch().get()
        // Waiting for the tab host means home is built before the session answers.
        AppRun.waitUntil { homeTabs(activity) != null }

        // The deep-link SDK's session answers with the link the user opened.
        val assist = ViewModelProvider(activity)[HomeViewModel::class.java].activityObserver
        (assist as BranchDelegate).onInitFinished(
            JSONObject().put("\$canonical_url", "http://localhost/news/local/1004").put("~referring_link", "https://links.example.test/a1"),
            null
        )

        assertEquals("1004", startedContentId(activity))
    }
}
