package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.media.internal.MediaObject
import com.cylara.news.model.room.FastGuideItemModel
import java.util.concurrent.TimeUnit

class ChapterMediaEvents(fastGuideItemModel: FastGuideItemModel) {

    val metadata = hashMapOf<String, String>()
    val mediaObject: HashMap<String, Any>

    init {
        val title = fastGuideItemModel.title
        val chapterPosition = fastGuideItemModel.getChapterPosition()
        val length = fastGuideItemModel.duration
        mediaObject = MediaObject.c(
            chapterPosition,
            fastGuideItemModel.getTimeStart(),
            length,
            title
        )

        // Minutes since the chapter started, truncated: 150000 ms elapsed gives 2. A start time
        // later than now gives a negative value.
        val startTime = TimeUnit.MILLISECONDS.toMinutes(
            System.currentTimeMillis() - fastGuideItemModel.getTimeStart()
        )

        //Metadata

        metadata["chapter_id"] = fastGuideItemModel.id
        metadata["chapter_sid"] =
            fastGuideItemModel.getChapterSid().toString()
        metadata["chapter_pos"] =
            fastGuideItemModel.getChapterPosition().toString()
        metadata["chapter_length"] =
            fastGuideItemModel.duration.toString()
        metadata["chapter_offset"] = startTime.toString()
        metadata["chapter_name"] = fastGuideItemModel.title

    }
}
