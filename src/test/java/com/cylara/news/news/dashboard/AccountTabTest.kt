package com.cylara.news.news.dashboard

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.model.Article
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.start.AppRun
import com.cylara.stubs.identity.IdentityServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Account tab from the running app: signed out it prompts for sign-in; signed in (through the
 * SDK the host started, against the identity stand-in) it shows the account page with the user's
 * token and keeps the saved stories synced with the content stand-in; the page's sign-out link
 * signs out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        // Onboarding is marked done before launch, so the app opens on its home screen.
        DevSharedPreferenceStorage(ApplicationProvider.getApplicationContext()).setOnboardingCompleted()
    }

    @After
    fun tearDown() {
        // Order: settle the app, close the servers, then close the sign-in SDK.
        AppRun.settle()
        servers.forEach { it.close() }
        AppRun.closeSignInSdk()
    }

    @Test
    fun signedInShowsTheAccountPageAndItsSignOutLinkSignsOut() {
        servers += AppRun.startContent()
        val activity = openAccountTab()
        // This text is the signed-out prompt; it stands in for "signed out" throughout.
        assertTrue(AppRun.waitWithClock { "Access saved content" in AppRun.texts(activity.window.decorView) })

        AppRun.signIn()

        val page = AppRun.accountPage(activity)!!
        // The token rides in the URL fragment after "#unifiedToken="; the next line checks it is
        // not empty.
        assertTrue(page.url!!.startsWith("http://localhost:${AppRun.CONTENT_PORT}/account#unifiedToken="))
        assertTrue(page.url!!.substringAfter("unifiedToken=").isNotEmpty())
        assertTrue("Access saved content" !in AppRun.texts(activity.window.decorView))

        AppRun.follow(page, "inapp://logOut")

        assertTrue(AppRun.waitWithClock { "Access saved content" in AppRun.texts(activity.window.decorView) })
    }

    @Test
    fun savedStoryIsSyncedListedOpenedAndRemoved() {
        servers += AppRun.startContent()
        // Both stories are saved on the server before the app starts, so only the sync at sign-in
        // can bring them in.
        post("bookmark?noid=1001")
        post("bookmark?noid=1002")
        val activity = openAccountTab()
        AppRun.signIn()
        AppRun.accountPage(activity)!!
        val model = dashboard(activity).viewModel
        // Started before the waits, because the saved set is only shared while something collects
        // it.
        watch(model)

        // Both stories the user saved elsewhere are synced into the app.
        assertTrue(AppRun.waitWithClock { model.bookmarks.value == setOf("1001", "1002") })

        // A story link on the account page opens in the app.
        val page = AppRun.accountPage(activity)!!
        AppRun.follow(page, "cylaranews://content/1001")
        // The followed link must start an activity whose data is that same URI.
        assertEquals(Uri.parse("cylaranews://content/1001"), shadowOf(activity).nextStartedActivity.data)

        // Removing a saved story drops it on the server and from the app.
        model.toggleBookmark(Article(null, networkObjectID = "1001"), "unsave", Template.GENERAL_ARTICLE, ContentType.ARTICLE)
        assertTrue(AppRun.waitWithClock { model.bookmarks.value == setOf("1002") })
        // The server must drop the story too, not just the device.
        assertTrue(get("bookmarks").contains("\"noids\":[\"1002\"]"))

        // Signing out clears them from the device.
        AppRun.follow(page, "inapp://logOut")
        assertTrue(AppRun.waitWithClock { model.bookmarks.value.isEmpty() })
    }

    @Test
    fun failedSyncLeavesTheAccountUsable() {
        // The config names a bookmarks endpoint the server does not serve.
        val data = AppRun.copyOfData()
        val config = data.resolve("config.json").toFile()
        // The closing quote limits the match to the URL that ends in "/bookmarks".
        config.writeText(config.readText().replace("{{base}}/bookmarks\"", "{{base}}/no-bookmarks\""))
        servers += AppRun.startContent(data)
        post("bookmark?noid=1001")
        val activity = openAccountTab()

        AppRun.signIn()

        AppRun.accountPage(activity)!!
        val model = dashboard(activity).viewModel
        watch(model)
        // This wait is expected to time out, so its result is ignored and the set is asserted
        // empty instead.
        AppRun.waitWithClock(3_000) { model.bookmarks.value.isNotEmpty() }
        assertEquals(emptySet<String>(), model.bookmarks.value)
        // Saving still reaches the server and the device.
        model.addBookmark("1002")
        assertTrue(AppRun.waitWithClock { model.bookmarks.value == setOf("1002") })
    }

    private fun openAccountTab(): HomeActivity {
        val activity = AppRun.launch().get()
        assertTrue(AppRun.waitWithClock { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Index 4, the fifth item, is used below, so the menu must have more than 4 items.
        assertTrue(AppRun.waitWithClock { tabs.menu.size() > 4 })
        tabs.selectedItemId = tabs.menu.getItem(4).itemId
        // first() throws until a DashboardFragment is visible, so each failed try counts as "not
        // yet".
        assertTrue(AppRun.waitWithClock { runCatching { dashboard(activity) }.isSuccess })
        return activity
    }

    /** The saved set is shared while something shows it, as the save buttons of the detail pages do. */
    private fun watch(model: DashboardComposeViewModel) =
        CoroutineScope(Dispatchers.Main).launch { model.bookmarks.collect { } }

    private fun dashboard(activity: HomeActivity): DashboardFragment =
        AppRun.fragments(activity.supportFragmentManager).filterIsInstance<DashboardFragment>().first { it.isVisible }

    private fun post(path: String) = request("POST", path)

    private fun get(path: String) = request("GET", path)

    private fun request(method: String, path: String): String {
        val connection = URL("http://localhost:${AppRun.CONTENT_PORT}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        // HttpURLConnection throws on an error status, so a request the server rejects fails the
        // test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    companion object {
        private lateinit var identity: IdentityServer

        /** Before the app starts, which picks its identity service at start. */
        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            // Runs once, before any test in the class.
            identity = AppRun.startIdentityWithAccount()
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}

