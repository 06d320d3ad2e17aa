/*
 * Builds the Adobe Media ad-break object, ad object and metadata map for the first ad in a
 * FreeWheel ad response. All three are computed once, at construction.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.Media
import tv.freewheel.ad.Ad
import tv.freewheel.ad.AdResponse
import tv.freewheel.ad.Creative
import tv.freewheel.ad.CreativeRenditionAsset

class AdMediaEvents(response: AdResponse) {

    companion object {
        const val FREE_WHEEL_CONSTANT = "1"
    }

    val metadata = hashMapOf<String, String>()
    val nameMediaObject: HashMap<String, Any>
    val adMediaObject: HashMap<String, Any>

    init {
        // Each step takes only the first element, so an empty list or a missing link anywhere
        // yields null rather than an error.
        val ad: Ad? = response.ads.firstOrNull()
        val creative: Creative? = ad?.creatives?.firstOrNull()
        // If the primary asset is not a CreativeRenditionAsset, the safe cast gives null; a null
        // or empty name then falls back to the fixed text below, and a null duration becomes 0.0
        // in the ad object.
        val creativeRenditionName: String? =
            (creative?.creativeRenditions?.firstOrNull()?.primaryCreativRenditionAsset as? CreativeRenditionAsset)?.name
        val name =
            if (creativeRenditionName == null || creativeRenditionName.isEmpty()) "Name Unavailable" else creativeRenditionName
        val length: Double? = creative?.duration

        // The break and the ad take the same position as the metadata below; the break starts at
        // playhead 0, where trackAdResponse puts the playhead before the break starts.
        nameMediaObject = Media.createAdBreakObject(name, FREE_WHEEL_CONSTANT.toLong(), 0.0)
        adMediaObject = Media.createAdObject(name, ad?.adId.toString(), FREE_WHEEL_CONSTANT.toLong(), length ?: 0.0)

        //Metadata
        metadata["name"] = name
        metadata["adid"] = ad?.adId.toString()
        metadata["position"] = FREE_WHEEL_CONSTANT
        metadata["length"] = length.toString()

    }
}
