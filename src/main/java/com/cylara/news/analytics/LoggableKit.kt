/*
 * Implements every AnalyticsKit call by writing one Timber debug line and doing nothing else. It
 * reports itself as disabled, so the dispatcher never sends it anything.
 */
package com.cylara.news.analytics

import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Config
import timber.log.Timber

class LoggableKit : AnalyticsKit {
    override fun trackSessionPause() {
        // Logs the label "trackPause" rather than the method name.
        Timber.d("LoggableKit %s", "trackPause")
    }

    override val isEnabled: Boolean
        get() {
            // Always false, so AnalyticsDispatcher.dispatch skips this kit. Its methods log only
            // when they are called directly.
            return false
        }

    override fun resetVideo() {
        Timber.d("LoggableKit %s", "resetVideo")
    }

    override fun stopEngagement() {
        Timber.d("LoggableKit %s", "stopEngagement")
    }

    override fun initKit(config: Config) {
        Timber.d("LoggableKit %s", "Init")
    }

    override fun startPostEngagement(mPost: Post?) {
        Timber.d("LoggableKit %s", "startEngagement " + mPost?.url)
    }

    override fun trackPostPageView(mPost: Post?, referrer: String) {
        // The referrer is ignored, and the post is logged through its string form.
        Timber.d("LoggableKit %s", "trackPageView $mPost")
    }

    override fun trackMetaPageView(meta: Meta?, referrer: String) {
        Timber.d("LoggableKit %s", "trackPageView $meta")
    }

    override fun trackVideoPlay(video: Video?) {
        Timber.d("LoggableKit %s", "trackPlay $video")
    }

    override fun startMetaEngagement(meta: Meta?) {
        Timber.d("LoggableKit %s", "startEngagement " + meta?.url)
    }
}
