/*
 * Sends a content-share analytics event when the user clicks a tab other than the one already
 * selected. The clicked tab's text is the referrer, and the content type comes from the fragment's
 * state.
 */
package com.cylara.news.news

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.network.model.config.TabBarItem

internal class TabClickListener(
    val tabLayout: TabLayout,
    val tab: TabLayout.Tab,
    val self: NewsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val selectedTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
        if (tab == selectedTab) return


        // Video tabs come first. Otherwise a TabBarItem argument whose uri contains
        // "://tab/scores" gives SCORES, and any other case, including a missing argument, gives
        // HOME.
        val contentType = if (self.isVideoTab()) {
            ContentType.VIDEO
        } else {
            val item =
                self.arguments?.getParcelable<TabBarItem>("args")
            if (item?.uri?.contains("://tab/scores") == true) {
                ContentType.SCORES
            } else {
                ContentType.HOME
            }

        }

        val referrer = "${tab.text}"
        // The template comes from the previously selected tab's tag, and a null tab or tag becomes
        // the string "null".
        self.analyticsManager.trackContentShare(
            contentType,
            NewsFragment.templateFor(selectedTab?.tag.toString()),
            referrer,
            ""
        )
    }
}
