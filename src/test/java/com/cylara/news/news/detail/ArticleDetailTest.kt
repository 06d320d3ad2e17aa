/*
 * Opens articles in the detail activity under Robolectric and checks the sheet's content, paging,
 * error state and bottom-bar actions. setUp boots the returning-user servers before each test. The
 * companion starts an identity server once, before the app starts, and stops it after the class.
 * Robolectric records started activities instead of launching them, so openedDetail waits for the
 * intent the launching activity sent and builds DetailActivity from it. sheet then finds the
 * DetailFragment by its class-name tag. signIn logs in through the identity SDK's coordinator from
 * Koin, and bookmarks reads the saved ids from the content server, so saving is checked on the
 * server side.
 */
package com.cylara.news.news.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.identity.android.integration.CloseOrigin
import com.cylara.identity.android.integration.IdentityContract
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.getKoin
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.start.AppRun
import com.cylara.stubs.identity.IdentityServer
import com.veldato.nbcots.nbcwashington.android.R
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article sheet, from the app's start: a content link opens it on the served article and its
 * recommendation unit; its bottom bar steps the text size, saves the story (or asks for sign-in)
 * and shares its link.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        servers += AppRun.startReturning()
    }

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
        // The sign-in SDK is closed after every test, whether or not that test signed in.
        AppRun.closeSignInSdk()
    }

    /** Starts the detail activity that [from] asked for, as Android would. */
    private fun openedDetail(from: Activity): DetailActivity {
        // peek leaves the intent in place, so the next line can take it with nextStartedActivity.
        assertTrue(AppRun.waitUntil {
            shadowOf(from).peekNextStartedActivity()?.component?.className == DetailActivity::class.java.name
        })
        // setup() moves the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(DetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * The cast fails if no fragment is registered under that tag.
     */
    private fun sheet(detail: DetailActivity) =
        detail.supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as DetailFragment

    private fun openArticle(link: String): Pair<DetailActivity, DetailFragment> {
        val detail = openedDetail(AppRun.launch(link).get())
        val fragment = sheet(detail)
        // Both the loaded article and its WebView must exist before any test inspects the page.
        assertTrue(AppRun.waitUntil { fragment.currentArticle != null && detail.findViewById<WebView>(R.id.webView) != null })
        return detail to fragment
    }

    @Test
    fun contentLinkShowsTheServedArticle() {
        val (detail, fragment) = openArticle("cylaranews://content/1001")

        assertEquals("Metro expands late-night service", fragment.currentArticle?.title)
        // The article page is the story's web page.
        val page = shadowOf(detail.findViewById<WebView>(R.id.webView))
        assertEquals("http://localhost/news/local/1001", page.lastLoadedUrl)
        // The page's recommendation unit was asked for its content, which shows its slot.
        assertTrue(page.lastEvaluatedJavascript.orEmpty().contains("tbl-web-unit"))
        // The bottom bar with the size, save and share buttons must be visible once the article is
        // shown.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.articleBottomView).visibility)
    }

    @Test
    fun aCardOpensTheSheetOnItsFeedAndPagesToTheNextArticle() {
        val home = AppRun.launch().get()
        assertTrue(AppRun.waitUntil { AppRun.texts(home.window.decorView).contains("Metro expands late-night service") })
        // tap must report a hit, or no detail intent would be sent for openedDetail to find.
        assertTrue(AppRun.tap(home.window.decorView, "Metro expands late-night service"))
        val detail = openedDetail(home)
        val fragment = sheet(detail)
        assertTrue(AppRun.waitUntil { fragment.currentArticle?.title == "Metro expands late-night service" })
        val pager = detail.findViewById<ViewPager2>(R.id.articleViewPager)

        // The user swipes to the next story of the feed.
        pager.currentItem = pager.currentItem + 1

        // Setting currentItem moves the pager as a swipe would, and the sheet's current article
        // must follow to the next feed story.
        assertTrue(AppRun.waitUntil { fragment.currentArticle?.title == "Storms expected this weekend" })
        // The page fragment is found by the "f" plus item id tag that FragmentStateAdapter gives
        // its pages, using the position as the id.
        val page = fragment.childFragmentManager.findFragmentByTag("f${pager.currentItem}") as ArticleDetailFragment
        assertTrue(AppRun.waitUntil { shadowOf(page.view?.findViewById<WebView>(R.id.webView)).lastLoadedUrl == "http://localhost/news/local/1002" })
    }

    @Test
    fun unknownContentIdOffersRetry() {
        // Content id 9999 yields no article, so the sheet must show its retry view and keep
        // currentArticle null.
        val detail = openedDetail(AppRun.launch("cylaranews://content/9999").get())

        assertTrue(AppRun.waitUntil { detail.findViewById<View>(R.id.retry).visibility == View.VISIBLE })
        assertNull(sheet(detail).currentArticle)
    }

    @Test
    fun textSizeStepsThroughTheSizes() {
        val (detail, _) = openArticle("cylaranews://content/1001")
        val page = detail.findViewById<WebView>(R.id.webView)
        // The size button steps the zoom: 100 at first, 125 after one tap, and 75 after two more
        // taps, below the start, so the steps wrap around.
        assertEquals(100, page.settings.textZoom)

        detail.findViewById<View>(R.id.resetSize).performClick()
        assertEquals(125, page.settings.textZoom)
        detail.findViewById<View>(R.id.resetSize).performClick()
        detail.findViewById<View>(R.id.resetSize).performClick()
        assertEquals(75, page.settings.textZoom)
    }

    @Test
    fun saveWhileSignedOutAsksForSignInThenSaves() {
        val (detail, _) = openArticle("cylaranews://content/1001")

        // Signed out, save must start the identity activity and leave the server's list empty.
        detail.findViewById<View>(R.id.save).performClick()

        val signIn = shadowOf(detail).nextStartedActivity
        assertEquals("com.cylara.identity.android.activity.IdentityActivity", signIn?.component?.className)
        assertEquals("[]", bookmarks())
        // The user signs in there, and the sign-in screen answers the sheet.
        signIn()
        shadowOf(detail).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra(
            IdentityContract.EXTRA_IDENTITY_RESULT,
            IdentityResult.Authenticated(AppRun.EMAIL, "Ann", "Lee", AppRun.EMAIL, CloseOrigin.AUTOMATIC)
        ))
        assertTrue(AppRun.waitUntil { bookmarks() == "[\"1001\"]" })
    }

    @Test
    fun saveWhileSignedInSavesAndSaveAgainUnsaves() {
        val (detail, fragment) = openArticle("cylaranews://content/1001")
        signIn()
        // Waiting for the login state keeps the tap on the signed-in path, which the assertNull
        // below confirms by seeing no sign-in activity.
        assertTrue(AppRun.waitUntil { fragment.dashboardViewModel.isLoggedIn.value })
        val save = detail.findViewById<ImageView>(R.id.save)

        save.performClick()

        assertTrue(AppRun.waitUntil { bookmarks() == "[\"1001\"]" })
        // The icon's source resource shows the saved state.
        assertTrue(AppRun.waitUntil { shadowOf(save.drawable).createdFromResId == R.drawable.ic_saved })
        assertNull(shadowOf(detail).nextStartedActivity)

        // A second tap on the same story must remove it on the server and switch the icon back.
        save.performClick()

        assertTrue(AppRun.waitUntil { bookmarks() == "[]" })
        assertTrue(AppRun.waitUntil { shadowOf(save.drawable).createdFromResId == R.drawable.ic_unsaved })
    }

    /** The sign-in screen is not in the build; the user signs in through the SDK it drives. */
    private fun signIn() = runBlocking {
        // The login is bounded at 10,000 ms; if it takes longer, withTimeout throws and the test
        // fails.
        withTimeout(10_000) { getKoin().get<EmailAuthCoordinator>().login(AppRun.EMAIL, AppRun.PASSWORD, EventParams.DEFAULT, arrayListOf()) }
    }

    @Test
    fun shareSendsTheStoryLink() {
        val (detail, fragment) = openArticle("cylaranews://content/1001")
        // A lambda, so each call reads the share map's current entry for the story id.
        val link = { fragment.articleViewModel.shareManager.shareMap["1001"] }
        // The link is made when the page is shown.
        assertTrue(AppRun.waitUntil { link() != null })

        detail.findViewById<View>(R.id.share).performClick()

        // Share must start a chooser whose wrapped EXTRA_INTENT carries the link as text and the
        // title as subject.
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(link(), send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Metro expands late-night service", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /** The saved stories the content stand-in holds for the user. */
    private fun bookmarks(): String {
        // Parses the response body and returns data.noids as JSON text, so an empty list reads []
        // and one id reads ["1001"].
        val body = (URL("http://localhost:${AppRun.CONTENT_PORT}/bookmarks").openConnection() as java.net.HttpURLConnection)
            .apply { requestMethod = "POST" }.inputStream.bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(body).asJsonObject["data"].asJsonObject["noids"].toString()
    }

    companion object {
        /**
         * Set by startIdentity before any test runs and passed to AppRun.stopIdentity after the
         * last.
         */
        private lateinit var identity: IdentityServer

        /** Before the app starts, which picks its identity service at start. */
        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            identity = AppRun.startIdentityWithAccount()
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}
