/*
 * Holds player display and behavior options in one Parcelable value, so a whole configuration can
 * travel between Android components in one piece.
 */
package com.cylara.news.player

import android.os.Parcelable
import com.cylara.news.model.room.FastGuideItemModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; only the four flags and version name without defaults
 * must be passed.
 */
@Parcelize
data class PlayerConfig(
    val hidePlayPause: Boolean,
    val canShowPip: Boolean,
    val isMutedDefault: Boolean,
    val isRefreshTime: Long? = null,
    val appVersionName: String,
    val fastGuide: FastGuideItemModel? = null,
    val sitePage: String? = null,
    val hideController: Boolean = false,
    val isFromLcb: Boolean = false,
    val disableAnalytics: Boolean = false,
) : Parcelable
