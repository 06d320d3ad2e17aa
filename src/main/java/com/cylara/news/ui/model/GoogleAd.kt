package com.cylara.news.ui.model

import com.cylara.news.ui.view.NbcAdView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * An ad row of a feed: the slot's targeting ([ads]) and the view that loads and shows it. Built by
 * GoogleAdUtils; the view is loaded by GoogleAdDownloader.
 */
class GoogleAd(
    val ads: Ads,
    val adView: NbcAdView
) : ListItemModel {

    /**
     * Uses the same layout as Ads, so a slot keeps its view type when it becomes a GoogleAd.
     */
    override fun getLayoutResId(): Int = R.layout.layout_box_ad

    /**
     * The ad view is not released here.
     */
    override fun onRecycle() {}
}
