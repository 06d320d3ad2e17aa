/*
 * Room entity and Parcelable for one fast-guide episode, holding its start and end instants in
 * epoch milliseconds and its duration. The start time is shown as a 12-hour clock string in the
 * device zone, while remaining time and elapsed share are recomputed from the device clock on each
 * read, so they change between calls.
 */
package com.cylara.news.model.room

import android.os.Parcelable
import androidx.room.Entity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * FastGuideItemModel is used to represent episodes in the fast guide schedule.
 *
 * @param timeStart epoch time in milliseconds
 */
@Entity
@Parcelize
data class DefaultFastGuideItemModel(
    override val id: String,
    override val title: String,
    override val timeStart: Long, // in epoch millis
    val timeEndInMillis: Long,
    override val duration: Int,
    override val chapterSid: Long,
    override val chapterPosition: Int,
) : FastGuideItemModel {
    override fun getFormattedStartTime(): String {
        val cal = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = timeStart
        }
        // Locale.US keeps the AM/PM marker in English whatever the device language; the zone stays
        // the device default.
        val sdf = SimpleDateFormat("h:mm a", Locale.US)
        return sdf.format(cal.time) ?: ""
    }

    override val remainingTime: Int
        @Suppress("RedundantGetter")
        get() {
            val timeNow = System.currentTimeMillis()
            // Milliseconds until the end, negative once the episode is over; the Int conversion
            // wraps for spans beyond about 24 days.
            return (timeEndInMillis - timeNow).toInt()
        }
    /**
     * Whole minutes since the start divided by duration, so the ratio fits a duration in minutes:
     * 15 minutes into a 30-minute episode gives 0.5; a zero duration gives Infinity or NaN.
     */
    override val elapsedRatio: Float
        get() =
            (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timeStart)).toFloat().div(
                duration,
            )
}
