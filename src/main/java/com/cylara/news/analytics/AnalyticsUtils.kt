/*
 * Groups stateless helpers that build analytics values. They format a duration as minutes and
 * seconds, pick sponsor strings from a post, give the current time rounded down to the half hour,
 * and bucket the days since the last visit.
 */
package com.cylara.news.analytics

import com.cylara.news.analytics.adobe.VisitTime
import com.cylara.news.extension.toStringOrEmpty
import com.cylara.news.network.model.Post
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Utility methods for analytics operations.
 */
object AnalyticsUtils {
    val usLocale: Locale = Locale.US

    fun formatDuration(ms: Long): String {
        // Negative input returns "00:00". Minutes are not capped, so 125000 ms gives "02:05" and
        // 3700000 ms gives "61:40".
        if (ms < 0) return "00:00"

        val totalSeconds = ms / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return String.format("%02d:%02d", minutes, seconds)
    }

    fun orSponsoredDefault(s: String?): String {
        return if (s.isNullOrEmpty()) "page not sponsored" else s
    }

    fun getSponsorName(post: Post): String {
        // Because isNullOrEmpty is used, an empty syndicateID falls back to networkObjectID just
        // as a null one does.
        return if (post.syndicateID.isNullOrEmpty()) {
            post.networkObjectID.toStringOrEmpty()
        } else {
            post.syndicateID ?: ""
        }
    }

    fun currentHalfHourTime(): String {
        val format: DateFormat = SimpleDateFormat("h:mm a", usLocale)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Rounds down rather than to the nearest half hour: 3:47 PM formats as "3:30 PM" and 3:12
        // PM as "3:00 PM".
        calendar[Calendar.MINUTE] = if (calendar[Calendar.MINUTE] < 30) 0 else 30
        calendar[Calendar.SECOND] = 0

        val date = Date(calendar.timeInMillis)
        return format.format(date)
    }

    fun visitTimeFor(daysSinceLastVisit: Long): VisitTime {
        return when {
            // A negative count means no earlier visit. Examples: 0 gives LESS_THAN_1_DAY, 6 gives
            // LESS_THAN_7_DAYS, 7 gives MORE_THAN_7_DAYS and 30 gives MORE_THAN_30_DAYS.
            daysSinceLastVisit < 0 -> VisitTime.FIRST_VISIT
            daysSinceLastVisit == 0L -> VisitTime.LESS_THAN_1_DAY
            daysSinceLastVisit < 7 -> VisitTime.LESS_THAN_7_DAYS
            daysSinceLastVisit < 30 -> VisitTime.MORE_THAN_7_DAYS
            else -> VisitTime.MORE_THAN_30_DAYS
        }
    }
}
