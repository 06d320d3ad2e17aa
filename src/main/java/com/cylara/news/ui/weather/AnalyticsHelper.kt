package com.cylara.news.ui.weather

import timber.log.Timber

/**
 * Navigation events of the weather home screen: a menu event names the page and its deep link, a
 * click event names the action and the tab it led to. Both are written to the log.
 */
class AnalyticsHelper {

    fun logNavigationMenuEvent(pageName: String, deepLink: String) {
        Timber.d("navigation menu: %s (%s)", pageName, deepLink)
    }

    fun logNavigationClickEvent(actionName: String, tabName: String) {
        Timber.d("navigation click: %s (%s)", actionName, tabName)
    }
}
