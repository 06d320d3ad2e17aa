package com.cylara.news.ui.compose

import com.cylara.news.ui.view.NbcAdView

/** Ad views whose ad has loaded, by the ad's id, so a host made again for that ad reuses its view. */
object NbcAdViewRegistry {
    private val loaded = HashMap<String, NbcAdView>()

    /**
     * Null for any id that has no view in the map.
     */
    fun getIfLoaded(id: String): NbcAdView? = loaded[id]
}
