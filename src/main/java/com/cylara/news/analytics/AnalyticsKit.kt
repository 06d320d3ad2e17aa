/*
 * Defines what every analytics kit must provide. The dispatcher calls initKit once with the first
 * config, then sends page views and resets only to kits whose isEnabled is true.
 */
package com.cylara.news.analytics

import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Config
import java.text.ParseException

/**
 * Receiver of the track commands sent by the analytics dispatcher.
 */
interface AnalyticsKit {
    val isEnabled: Boolean
    fun initKit(config: Config)

//  Track actions
    fun trackSessionPause()
    fun resetVideo()
    fun stopEngagement()

    fun startPostEngagement(post: Post?)
    /**
     * The dispatcher's loop does not catch this exception, so a throw stops that dispatch before
     * it reaches the remaining kits.
     */
    @Throws(ParseException::class)
    fun trackPostPageView(post: Post?, referrer: String)
    fun trackMetaPageView(meta: Meta?, referrer: String)
    fun trackVideoPlay(video: Video?)
    fun startMetaEngagement(meta: Meta?)
}
