/*
 * Builds ChapterMediaEvents from one fixed FAST guide item and checks both outputs: the typed
 * chapter info in mediaObject and the all-string metadata map. The start time is set relative to
 * now, so the elapsed offset has a known value.
 */
package com.cylara.news.analytics

import android.os.Parcel
import com.cylara.news.analytics.adobe.pageviews.ChapterMediaEvents
import com.cylara.news.model.room.FastGuideItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A piece of the media job: a FAST guide item becomes the chapter info and metadata the Adobe
 * media tracker takes.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterMediaEventsTest {

    /**
     * Every field is fixed except timeStart, so each expected value below traces back to one
     * constant here. The Parcelable members are empty because the test never parcels the item.
     */
    private class GuideItem(override val timeStart: Long) : FastGuideItemModel {
        override val id = "ep-42"
        override val title = "Morning News"
        override val duration = 1800
        override val remainingTime = 0
        override val elapsedRatio = 0f
        override val chapterSid = 7L
        override val chapterPosition = 3
        override fun getFormattedStartTime() = ""
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun guideItemBecomesChapterInfoAndMetadata() {
        val started = System.currentTimeMillis() - 150_000L
        val events = ChapterMediaEvents(GuideItem(started))

        assertEquals("Morning News", events.mediaObject["chapter.name"])
        // mediaObject keeps numbers typed: position is a Long and length a Double, so asserting
        // with Int 3 or 1800 would fail on the boxed type.
        assertEquals(3L, events.mediaObject["chapter.position"])
        assertEquals(1800.0, events.mediaObject["chapter.length"])
        assertEquals(started.toDouble(), events.mediaObject["chapter.starttime"])

        assertEquals("ep-42", events.metadata["chapter_id"])
        assertEquals("7", events.metadata["chapter_sid"])
        assertEquals("3", events.metadata["chapter_pos"])
        assertEquals("1800", events.metadata["chapter_length"])
        // The start lies 150 000 ms, or two and a half minutes, back. The expected "2" leaves half
        // a minute before the value would reach 3, which covers the time the test takes to get
        // here.
        assertEquals("2", events.metadata["chapter_offset"])
        assertEquals("Morning News", events.metadata["chapter_name"])
    }
}
