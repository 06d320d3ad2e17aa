package com.cylara.news.news.detail.video

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.start.AppRun
import com.cylara.news.ui.model.GoogleAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video page, from a content link: the video, with the other served videos recommended below it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    /** The lists under [view], the page's list inside the pages' pager included. */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is ViewGroup -> listOfNotNull(view as? RecyclerView) + (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun videoPageRecommendsTheOtherVideos() {
        servers += AppRun.startReturning()
        val home = AppRun.launch("cylaranews://content/3000").get()
        // Any started activity will do, since only the content link starts one.
        assertTrue(AppRun.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // The user scrolls down the list, past the video, to the recommendations.
        val seen = mutableSetOf<String>()
        // Texts are gathered across polls because the list only shows its visible rows; each poll
        // scrolls every list half a screen further down.
        assertTrue(AppRun.waitUntil {
            seen += AppRun.texts(detail.window.decorView)
            recyclers(detail.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
            seen.containsAll(listOf("Morning headlines", "Sports highlights"))
        })
        // The page sits in a child fragment manager of the sheet; single() fails if there is none
        // or more than one.
        val page = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoDetailFragment>().single()
        assertEquals("Forecast update", page.article.title)
        // The video itself heads the list, the recommendations follow it.
        assertEquals("Forecast update", page.videoViewModel.videos.filterIsInstance<com.cylara.news.model.Article>().first().title)
        // The page's ad slot sits in the list and asked the ad service for its ad (which fills none here).
        val slot = page.videoViewModel.videos.filterIsInstance<GoogleAd>().single()
        // The ad view exists even though no ad fills it here.
        assertNotNull(slot.adView.adView)
    }
}
