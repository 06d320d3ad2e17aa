/*
 * Parcelable player event that bundles a Video, an optional PlayerConfig, the nielsenAppId string,
 * the player size as a Point and a nullable autoStart flag. The kotlinx Parcelize plugin generates
 * the code that writes and reads these constructor properties.
 */
package com.cylara.news.player.event

import android.graphics.Point
import android.os.Parcelable
import com.cylara.news.network.model.Video
import com.cylara.news.player.PlayerConfig
import com.cylara.news.videoplayer.smil.SmilContent
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadVideo(val video: Video,
                     val config: PlayerConfig?,
                     val nielsenAppId: String,
                     val playerSize: Point,
                     val autoStart: Boolean?,
                     // Not written to the parcel; restored as null.
                     @IgnoredOnParcel
                     val smilContent: SmilContent? = null
) : VideoPlayerEvent , Parcelable
