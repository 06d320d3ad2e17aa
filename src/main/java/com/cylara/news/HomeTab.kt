/*
 * Turns the configured tab bar items into home tabs, each carrying a menu id, a screen fragment
 * class and an icon. createTabs picks the tab type by testing each item's uri for a path fragment.
 * A missing or unknown uri falls back to the news tab. The subclasses only fix or pass on these
 * values.
 */
package com.cylara.news

import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.dashboard.DashboardFragment
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.ui.PluginLandingFragment
import com.veldato.nbcots.nbcwashington.android.R
import kotlin.reflect.KClass

/**
 * tabId holds one of the R.id tab ids, such as R.id.tabWatch, which HomeActivity also compares
 * with the bottom bar's selected item.
 */
abstract class HomeTab(
    val tabItem: TabBarItem,
    val tabId: Int,
    val fragmentClass: KClass<*>,
    val iconRes: Int
) {
    companion object {
        /**
         * Output keeps the input order and size, one tab per item; an empty list gives an empty
         * list.
         */
        fun createTabs(tabList: ArrayList<TabBarItem>): ArrayList<HomeTab> {
            return tabList.map {
                val uri = it.uri
                when {
                    uri == null -> {
                        NewsTab(it)
                    }
                    uri.contains("://tab/news") -> {
                        NewsTab(it)
                    }
                    uri.contains("://tab/weather") -> {
                        WeatherTab(it,
                            R.id.tabWeather,
                            PluginLandingFragment::class,
                            R.drawable.ic_weather_selector
                        )
                    }
                    uri.contains("://tab/scores") -> {
                        ScoresTab(it,
                            R.id.tabScores,
                            PluginLandingFragment::class,
                            R.drawable.ic_score_tab
                        )
                    }
                    // Both the video and news tabs use NewsFragment, so the two differ by tab id
                    // and icon.
                    uri.contains("://tab/video") -> {
                        VideosTab(it,
                            R.id.tabVideoHub,
                            NewsFragment::class,
                            R.drawable.ic_video_selector
                        )
                    }
                    uri.contains("://tab/watch") -> {
                        WatchTab(it,
                            R.id.tabWatch,
                            WatchFragment::class,
                            R.drawable.ic_fast_selector
                        )
                    }
                    uri.contains("://tab/account") -> {
                        AccountTab(it,
                            R.id.tabAccount,
                            DashboardFragment::class,
                            R.drawable.ic_login_selector
                        )
                    }
                    else -> {
                        NewsTab(it)
                    }
                }
            }.toCollection(ArrayList<HomeTab>())
        }
    }

    /**
     * NewsTab fixes its own id, fragment and icon, so every news entry looks the same.
     */
    class NewsTab(tab: TabBarItem) : HomeTab(
        tab,
        R.id.tabNews,
        NewsFragment::class,
        R.drawable.ic_home_selector
    )
    /**
     * The remaining tab types take their id, fragment and icon from createTabs and differ only by
     * type.
     */
    class WeatherTab(tab: TabBarItem, homeTabId: Int, fragment: KClass<*>, icon: Int) : HomeTab(
        tab,
        homeTabId,
        fragment,
        icon
    )
    class ScoresTab(tab: TabBarItem, homeTabId: Int, fragment: KClass<*>, icon: Int) : HomeTab(
        tab,
        homeTabId,
        fragment,
        icon
    )
    class VideosTab(tab: TabBarItem, homeTabId: Int, fragment: KClass<*>, icon: Int) : HomeTab(
        tab,
        homeTabId,
        fragment,
        icon
    )
    class WatchTab(tab: TabBarItem, homeTabId: Int, fragment: KClass<*>, icon: Int) : HomeTab(
        tab,
        homeTabId,
        fragment,
        icon
    )
    class AccountTab(tab: TabBarItem, homeTabId: Int, fragment: KClass<*>, icon: Int) : HomeTab(
        tab,
        homeTabId,
        fragment,
        icon
    )
}
