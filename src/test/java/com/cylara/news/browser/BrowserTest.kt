/*
 * Drives the app through AppRun from a web link and follows the activity it starts. The first test
 * goes into BrowserActivity, takes its WebView's client and asks how taps are handled. It then
 * feeds the app-link intent that the client starts back into HomeActivity, until DetailActivity is
 * started. The second test registers a fake browser package with the shadow package manager before
 * launch and checks that the page goes to that package. Each test resets
 * CustomTabsHelper.packageName first, and the app's servers close after it settles.
 */
package com.cylara.news.browser

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.news.browser.customtab.CustomTabsHelper
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.start.AppRun
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Web pages the app opens: in the in-app browser when no browser offers Custom Tabs, where a tapped
 * app link leads back into the app; in a Custom Tab when a browser offers one.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    /**
     * Everything AppRun.startReturning gives back, closed in tearDown.
     */
    private val servers = mutableListOf<AutoCloseable>()
    private val page = "https://localhost/pages/unknown"

    @Before
    fun setUp() {
        servers += AppRun.startReturning()
        // The browser choice is kept for the process; each test chooses afresh.
        CustomTabsHelper.packageName = null
    }

    @After
    fun tearDown() {
        // Settling comes first, so the servers close only after it.
        AppRun.settle()
        servers.forEach { it.close() }
    }

    /**
     * Shaped like a user's tap: a main-frame GET with a gesture, no headers and no redirect.
     */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun appLinkInTheBrowserOpensTheAppScreen() {
        // A page of the site that the server knows no app screen for.
        val home = AppRun.launch(page).get()
        // Asserting the wait makes a timeout fail here, rather than as a null intent below.
        assertTrue(AppRun.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component?.className)
        // Built from the exact intent home started, so the page address it carries reaches the
        // browser.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, opened).setup().get()
        val web = browser.findViewById<WebView>(R.id.webView)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient

        // Web links stay in the page; the app's own link goes to the app.
        assertEquals(false, client.shouldOverrideUrlLoading(web, tap("https://localhost/pages/other")))
        // True means the client handled the link by starting an activity, which is read next.
        assertEquals(true, client.shouldOverrideUrlLoading(web, tap("cylaranews://content/1002")))
        val view = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Resolving through the package manager shows which activity the app declares for the
        // link.
        val target = browser.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(HomeActivity::class.java.name, target)

        // The intent is pointed at the resolved class and handed to a new HomeActivity.
        val again = Robolectric.buildActivity(HomeActivity::class.java, view.setClassName(browser, target)).setup().get()
        assertTrue(AppRun.waitUntil { shadowOf(again).peekNextStartedActivity()?.component?.className == DetailActivity::class.java.name })
        assertEquals("1002", shadowOf(again).nextStartedActivity.getStringExtra("contentId"))
    }

    @Test
    fun browserWithCustomTabsOpensThePageInATab() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // A browser package that takes web VIEW intents.
        pm.addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "tabs.browser"; name = "tabs.browser.Main" }
        })
        // The same package also offers the Custom Tabs service.
        pm.addResolveInfoForIntent(
            Intent("android.support.customtabs.action.CustomTabsService").setPackage("tabs.browser"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "tabs.browser"; name = "tabs.browser.Tabs" } }
        )

        val home = AppRun.launch(page).get()

        assertTrue(AppRun.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        val tab = shadowOf(home).nextStartedActivity
        // The page is sent to that package's activity rather than to the in-app browser.
        assertEquals("tabs.browser", tab.`package`)
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // Uses startsWith, so anything added after the page address still passes.
        assertTrue(tab.dataString!!.startsWith(page))
    }
}
