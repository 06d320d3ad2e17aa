package com.cylara.news.model.room

import android.os.Parcelable

interface FastGuideItemModel : Parcelable {
    val id: String
    val title: String
    val timeStart: Long

    /**
     * Length of episode.
     */
    val duration: Int
    /**
     * Milliseconds until the episode ends, recomputed from the clock on every read.
     */
    val remainingTime: Int
    /**
     * Fraction of duration already played, measured from timeStart to now.
     */
    val elapsedRatio: Float
    val chapterSid: Long
    val chapterPosition: Int

    /**
     * Start time formatted for display, derived from timeStart.
     */
    fun getFormattedStartTime(): String
}
