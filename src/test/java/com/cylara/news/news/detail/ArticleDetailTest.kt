package com.cylara.news.news.detail

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.start.AppRun
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article pages, from the app's start: a content link opens the detail sheet on the served article.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        servers += AppRun.startContent()
        DevSharedPreferenceStorage(ApplicationProvider.getApplicationContext()).setOnboardingCompleted()
    }

    @After
    fun tearDown() = servers.forEach { it.close() }

    /** Follows the activity that [from] started last, as Android would start it. */
    private fun <T : android.app.Activity> started(from: android.app.Activity, type: Class<T>): T {
        var intent: Intent? = null
        assertTrue(AppRun.waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name
            .also { intent = shadowOf(from).peekNextStartedActivity() } })
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun contentLinkShowsTheServedArticle() {
        val home = AppRun.launch("cylaranews://content/1001").get()
        val detail = started(home, DetailActivity::class.java)
        val fragment = detail.supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as DetailFragment

        assertTrue(AppRun.waitUntil { fragment.currentArticle != null })
        assertEquals("Metro expands late-night service", fragment.currentArticle?.title)
        val web = detail.findViewById<WebView>(R.id.webView)
        assertNotNull(web)
        assertEquals("http://localhost/news/local/1001", shadowOf(web).lastLoadedUrl)
    }
}
