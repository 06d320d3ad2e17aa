/*
 * Opens a gallery two ways through AppRun and its servers. Tapping a gallery card in a term feed
 * starts GalleryActivity, and a content link starts DetailActivity showing the gallery. Each
 * started activity is built by Robolectric from the intent home started. The test then waits until
 * the pager holds all three photos and the first caption shows.
 */
package com.cylara.news.gallery

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.start.AppRun
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A photo gallery, from a content link or a gallery card in a feed: its photos page by page, and its
 * share button.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun aGalleryCardInAFeedOpensTheGallery() {
        servers += AppRun.startReturning()
        val home = AppRun.launch("cylaranews://term/galleries").get()
        assertTrue(AppRun.waitUntil { AppRun.texts(home.window.decorView).contains("Harbor regatta in pictures") })
        assertTrue(AppRun.tap(home.window.decorView, "Harbor regatta in pictures"))

        // The started activity is read right after the tap, with no wait.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, opened?.component?.className)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, opened).setup().get()
        // The gallery's three photos are all in the pager.
        assertTrue(AppRun.waitUntil { gallery.findViewById<ViewPager2>(R.id.galleryViewPager)?.adapter?.itemCount == 3 })
        assertTrue(AppRun.waitUntil { AppRun.texts(gallery.window.decorView).contains("Boats line up at the start") })
    }

    @Test
    fun secondPhotoShowsItsCaptionAndShareSendsTheGallery() {
        servers += AppRun.startReturning()
        val home = AppRun.launch("cylaranews://content/5000").get()
        assertTrue(AppRun.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertTrue(AppRun.waitUntil { detail.findViewById<ViewPager2>(R.id.galleryViewPager)?.adapter?.itemCount == 3 })
        assertTrue(AppRun.waitUntil { AppRun.texts(detail.window.decorView).contains("Boats line up at the start") })

        // Index 1 is the second photo.
        detail.findViewById<ViewPager2>(R.id.galleryViewPager).currentItem = 1

        assertTrue(AppRun.waitUntil { AppRun.texts(detail.window.decorView).contains("The fleet rounds the buoy") })
        // The page count is one-based: index 1 of 3 shows as "2 of 3".
        assertEquals("2 of 3", detail.findViewById<TextView>(R.id.textPageCount).text.toString())

        detail.findViewById<View>(R.id.imgShare).performClick()
        // Share starts a chooser; the send intent is its EXTRA_INTENT.
        val send = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // What is shared is the site address of content 5000.
        assertEquals("http://localhost/news/local/5000", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
