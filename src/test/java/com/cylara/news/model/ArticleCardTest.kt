/*
 * Robolectric tests of how Article fills the card layouts' view bindings, of bindVideoDetail, and
 * of Article's Parcelable round trip. Each test inflates a binding and binds one Article made by
 * article(). It then clicks views and compares the RecordingListener's calls, in order, with the
 * expected list. One test puts a recommendation card into a real activity so its image actually
 * loads. It then checks that binding an item without an image, right after one whose image is
 * still loading, leaves the row with no image.
 */
package com.cylara.news.model

import android.app.Activity
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.shared.databinding.ContentCardLargeBinding
import com.cylara.news.shared.databinding.RecommendationVideoCardBinding
import com.cylara.news.shared.databinding.VideoDetailLeadVideoTextBinding
import com.cylara.news.start.AppRun
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleCardTest {

    /**
     * Stores each callback's name with its item in call order; swipes are not recorded, so the
     * assertions can compare whole lists.
     */
    private class RecordingListener : NewsFeedAdapter.OnItemClickListener {
        val calls = mutableListOf<Pair<String, ListItemModel>>()
        override fun onItemSelected(item: ListItemModel) { calls += "selected" to item }
        override fun onItemVisible(item: ListItemModel) { calls += "visible" to item }
        override fun onSwipe(direction: SwipeDirection) {}
        override fun onItemBookmark(item: ListItemModel) { calls += "bookmark" to item }
        override fun onItemAction(item: ListItemModel) { calls += "action" to item }
    }

    /**
     * Built again on each access from the application context.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    /**
     * The defaults used throughout are kind "POST" unless given, a length of 125000 and no
     * thumbnail image, which the image test adds through copy.
     */
    private fun article(kind: String = "POST") = Article(
        post = null,
        layoutId = R.layout.content_card_large,
        title = "Headline",
        summary = "Summary",
        timeStamp = "5 min ago",
        eyebrow = "Local",
        eyebrowColor = R.color.labelColorOverlay,
        tagUri = "section/local",
        kind = kind,
        length = 125_000L
    )

    @Test
    fun largeCardBindsTheArticleAndOpensItOnTap() {
        val binding = ContentCardLargeBinding.inflate(inflater, null, false)
        val item = article()
        val listener = RecordingListener()

        item.bindContent(binding, listener)

        assertEquals("Headline", binding.headline.text.toString())
        assertEquals("Summary", binding.subtitle.text.toString())
        assertEquals("5 min ago", binding.timeStamp.text.toString())
        assertEquals("Local", binding.eyebrow.text.toString())
        assertEquals(View.VISIBLE, binding.eyebrow.visibility)
        // The size label shows the formatted length.
        assertEquals("2:05", binding.tagLabel.text.toString())
        // The container is the layout's root view, so a click on the container is a click on the
        // whole card.
        assertSame(binding.container, binding.root)

        // A click on the container reaches onItemBookmark and a click on the eyebrow reaches
        // onItemSelected, in that order in the expected list.
        binding.container.performClick()
        binding.eyebrow.performClick()
        assertEquals(listOf("bookmark" to item, "selected" to item), listener.calls)

        // Without a tag link the label is not tappable.
        item.copy(tagUri = "").bindContent(binding, listener)
        // The same binding is bound again, so the bind must reset the clickability left by the
        // earlier bind.
        assertFalse(binding.eyebrow.isClickable)
    }

    @Test
    fun recommendationCardUsesClickTargetZeroForTheWholeCard() {
        val binding = RecommendationVideoCardBinding.inflate(inflater, null, false)
        val item = article(kind = "VIDEO")
        val listener = RecordingListener()

        item.bindContent(binding, listener)

        // The kind "VIDEO" shows the video overlay; videoOverlay and image are nullable in this
        // binding, hence the !!.
        assertEquals(View.VISIBLE, binding.videoOverlay!!.visibility)
        assertEquals("Headline", binding.subtitle.text.toString())
        binding.container.performClick()
        // As on the large card, a click on the whole card reaches onItemBookmark only.
        assertEquals(listOf("bookmark" to item), listener.calls)
    }

    @Test
    fun aRowReboundToAnItemWithoutAnImageShowsNone() {
        // The binding's root becomes an activity's content, so the image view is attached to a
        // window while its image loads.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = RecommendationVideoCardBinding.inflate(inflater, null, false)
        activity.setContentView(binding.root)
        val image = binding.image!!
        // Builds an android.resource URI for a drawable in the app's own package, so the image
        // loads from resources.
        fun resource(id: Int) = "android.resource://${activity.packageName}/$id"

        article(kind = "VIDEO").copy(thumbnailImage = resource(R.drawable.checkmark)).bindContent(binding, RecordingListener())
        // Waits until the first image is drawn.
        assertTrue(AppRun.waitUntil { image.drawable != null })

        // Recycled while the next item's image still loads, then bound to an item without one.
        article(kind = "VIDEO").copy(thumbnailImage = resource(R.drawable.error_icon)).bindContent(binding, RecordingListener())
        // This bind follows the second at once, before the second item's image has had time to
        // arrive.
        article(kind = "VIDEO").bindContent(binding, RecordingListener())
        // waitUntil gives false after 3000 ms if no drawable appears; true would mean an earlier
        // item's image landed in this row.
        assertFalse(AppRun.waitUntil(3_000) { image.drawable != null })
    }

    @Test
    fun videoDetailTextSharesAndSaves() {
        val root = inflater.inflate(R.layout.video_detail_lead_video_text, null, false)
        val binding = VideoDetailLeadVideoTextBinding.bind(root)
        val item = article(kind = "VIDEO")
        val listener = RecordingListener()

        item.bindContent(binding, listener)
        assertEquals(View.VISIBLE, binding.shareIcon.visibility)
        binding.shareIcon.performClick()
        binding.save.performClick()
        // The share icon reaches onItemAction and the save button reaches onItemVisible, in click
        // order.
        assertEquals(listOf("action" to item, "visible" to item), listener.calls)

        // bindVideoDetail wires the same handlers.
        listener.calls.clear()
        // The calls were cleared first, so bindVideoDetail on the same binding must produce the
        // same two calls again.
        bindVideoDetail(binding, item, listener)
        binding.shareIcon.performClick()
        binding.save.performClick()
        assertEquals(listOf("action" to item, "visible" to item), listener.calls)
    }

    @Test
    fun parcelKeepsTheFields() {
        // A saved article stays saved across a parcel, as when its screen is recreated.
        val item = article().apply { categories = listOf("news", "local"); isSaved = true }
        // The article is written into the parcel and read back from the same parcel.
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinds to the start so createFromParcel reads from the first written field.
        parcel.setDataPosition(0)
        val copy = Article.CREATOR.createFromParcel(parcel)
        // The parcel is recycled once the copy exists, since nothing reads it again.
        parcel.recycle()
        assertEquals(item, copy)
    }
}
