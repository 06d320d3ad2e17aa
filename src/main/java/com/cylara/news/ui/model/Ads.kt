package com.cylara.news.ui.model

import com.veldato.nbcots.nbcwashington.android.R
import java.util.UUID

/**
 * An ad slot in a feed: the placeholder the feeds carry until GoogleAdUtils turns it into a
 * [GoogleAd] with its view. Targeting (ad unit, page path, extra info, sponsor) is set by the
 * screen that shows it.
 */
class Ads(
    val id: String = UUID.randomUUID().toString(),
    var adUnitId: String? = null,
    var extraInfo: String? = null,
    var sponsorId: String? = null
) : ListItemModel {

    /**
     * The page path the ad is targeted at.
     */
    var path: String? = null
        private set

    /**
     * The only way to change path from outside the class.
     */
    fun setPath(path: String?) {
        this.path = path
    }

    /**
     * Uses the same layout as GoogleAd, so the slot and the ad made from it share a view type and
     * a holder.
     */
    override fun getLayoutResId(): Int = R.layout.layout_box_ad

    /**
     * Holds no view or listener, so there is nothing to release.
     */
    override fun onRecycle() {}
}
