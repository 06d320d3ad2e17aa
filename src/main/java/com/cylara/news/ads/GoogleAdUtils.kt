package com.cylara.news.ads

import android.content.Context
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.view.NbcAdView

/**
 * Turns the feeds' [Ads] slots into [GoogleAd] rows, each with its own [NbcAdView] configured for
 * the slot. The views are loaded later by [GoogleAdDownloader].
 */
object GoogleAdUtils {

    /**
     * A new ad row for [ads], its view configured but not loaded yet.
     */
    fun buildAd(context: Context, ads: Ads): GoogleAd {
        // Each slot gets its own view. Views are never shared between rows.
        val adView = NbcAdView(context)
        adView.setAdConfig(ads)
        return GoogleAd(ads, adView)
    }

    /**
     * Same as [buildAd]; the section feed's name for it.
     */
    fun createAd(context: Context, ads: Ads): GoogleAd = buildAd(context, ads)

    /**
     * Replaces every [Ads] slot of [items] in place by its [GoogleAd] row.
     */
    fun prepareAds(context: Context, items: MutableList<Any>) {
        for (index in items.indices) {
            val item = items[index]
            if (item is Ads) {
                // Replaced at the same index, so the list's size and every item's position are
                // unchanged.
                items[index] = buildAd(context, item)
            }
        }
    }

    /**
     * Same as [prepareAds], for a list of feed rows.
     */
    fun <T> setupAds(context: Context, items: MutableList<T>) {
        for (index in items.indices) {
            val item = items[index]
            if (item is Ads) {
                // The cast is unchecked because T is erased. T must admit GoogleAd, or a
                // ClassCastException is thrown later where the item is read as T.
                @Suppress("UNCHECKED_CAST")
                items[index] = buildAd(context, item) as T
            }
        }
    }
}
