/*
 * Moves a NewsFragment's view pager to the top-nav tab whose uriValue matches the intent's data
 * URI, but only once the fragment's drawerReady flag is set.
 */
package com.cylara.news.news

import android.content.Intent
import com.cylara.news.network.model.config.TopNavItem

internal class DeepLinkTabSelector(
    private val fragment: NewsFragment,
    private val topNavItems: ArrayList<TopNavItem>,
    private val intent: Intent?,
) :
    Runnable {
    override fun run() {
        fragment.run {
            if (!drawerReady) {
                return@run
            }
            // Position stays 0, the first page, when there is no intent, no data URI or no exact
            // string match.
            var position = 0
            val data = intent?.data
            if (data != null) {
                val item = topNavItems.find { it.uriValue == data.toString() }
                if (item != null) {
                    position = topNavItems.indexOf(item)
                }
            }
            binding.viewPager.setCurrentItem(position)
        }
    }
}
