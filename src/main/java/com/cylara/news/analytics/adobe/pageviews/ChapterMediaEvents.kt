/*
 * Turns one guide item into an Adobe Media chapter object and a metadata map, using its title,
 * position, duration and timeStart.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.Media
import com.cylara.news.model.room.FastGuideItemModel
import java.util.concurrent.TimeUnit

class ChapterMediaEvents(fastGuideItemModel: FastGuideItemModel) {

    val metadata = hashMapOf<String, String>()
    val mediaObject: HashMap<String, Any>

    init {
        val title = fastGuideItemModel.title
        val chapterPosition = fastGuideItemModel.chapterPosition
        val length = fastGuideItemModel.duration
        // timeStart is passed as the chapter's start time, converted to Double without rescaling.
        mediaObject = Media.createChapterObject(
            title,
            chapterPosition.toLong(),
            length.toDouble(),
            fastGuideItemModel.timeStart.toDouble()
        )

        // Whole minutes elapsed since timeStart on the currentTimeMillis clock, truncated, so a
        // 150,000 ms gap gives 2.
        val startTime = TimeUnit.MILLISECONDS.toMinutes(
            System.currentTimeMillis() - fastGuideItemModel.timeStart
        )

        //Metadata

        metadata["chapter_id"] = fastGuideItemModel.id
        metadata["chapter_sid"] =
            fastGuideItemModel.chapterSid.toString()
        metadata["chapter_pos"] =
            fastGuideItemModel.chapterPosition.toString()
        metadata["chapter_length"] =
            fastGuideItemModel.duration.toString()
        metadata["chapter_offset"] = startTime.toString()
        metadata["chapter_name"] = fastGuideItemModel.title

    }
}
