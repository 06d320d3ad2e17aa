package com.cylara.news.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.view.NbcAdView

/**
 * Loads a screen's ad views one after another, so the ads of a feed don't all request at once.
 * Ads are queued in [pendingAds]; [download] starts a pass that loads the queue in order, each ad
 * after the previous one has loaded or failed. Added as an observer of the view lifecycle, it
 * pauses and resumes the ad views with it and drops the queue when the view is destroyed.
 */
class GoogleAdDownloader : DefaultLifecycleObserver {

    /** Ads waiting to be loaded, in the order they are loaded. */
    val pendingAds: MutableList<GoogleAd> = mutableListOf()

    /** Every ad this downloader has started, so the lifecycle can pause and resume their views. */
    private val startedAds: MutableList<GoogleAd> = mutableListOf()

    /** True while a pass is loading ads. */
    var isDownloading = false
        private set

    private val listener = object : NbcAdView.NBCAdListener {
        override fun onAdLoaded(adView: NbcAdView) {
            // Relayout so the view takes the loaded ad's size.
            adView.requestLayout()
            // Loaded and failed ads both advance the pass. Only these callbacks keep a pass going.
            downloadNext()
        }

        override fun onAdFailed(adView: NbcAdView) {
            downloadNext()
        }
    }

    /** Queues one ad; call [download] to load it. */
    fun add(ad: GoogleAd) {
        pendingAds.add(ad)
        // Starts a pass only when idle. A running pass reaches this ad when it gets to it in the
        // queue.
        if (!isDownloading) {
            download()
        }
    }

    /** Queues the [GoogleAd] items of [ads] and starts loading them. */
    fun downloadAds(ads: List<Any?>) {
        // Entries that are not GoogleAd, including nulls, are skipped.
        ads.filterIsInstance<GoogleAd>().forEach { pendingAds.add(it) }
        if (!isDownloading) {
            download()
        }
    }

    /** Same as [downloadAds]. */
    fun loadAds(ads: List<GoogleAd>) = downloadAds(ads)

    /** Starts a pass over the queue unless one is running. */
    fun download() {
        if (isDownloading) return
        downloadNext()
    }

    private fun downloadNext() {
        // First in, first out. An empty queue gives null.
        val next = if (pendingAds.isEmpty()) null else pendingAds.removeAt(0)
        if (next == null) {
            // The pass ends when the queue is empty, so the next add or download starts a new one.
            isDownloading = false
            return
        }
        isDownloading = true
        // Grows with every ad loaded until cancelAll clears it.
        startedAds.add(next)
        // The listener is set before loadAd so a callback that arrives during the load still
        // advances the pass.
        next.adView.setAdListener(listener)
        next.adView.loadAd()
    }

    /** Drops the queue and stops the pass; ads already loaded keep their content. */
    fun cancelAll() {
        pendingAds.clear()
        // Detached so a load still in flight does not call back and start another pass.
        startedAds.forEach { it.adView.setAdListener(null) }
        startedAds.clear()
        isDownloading = false
    }

    override fun onResume(owner: LifecycleOwner) {
        // The inner ad view may be null, and those ads are skipped.
        startedAds.forEach { it.adView.adView?.resume() }
    }

    override fun onPause(owner: LifecycleOwner) {
        startedAds.forEach { it.adView.adView?.pause() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelAll()
        // The observer removes itself, so this downloader gets no further lifecycle events.
        owner.lifecycle.removeObserver(this)
    }
}
