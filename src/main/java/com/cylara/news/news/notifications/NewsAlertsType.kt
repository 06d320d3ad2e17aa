package com.cylara.news.news.notifications

/**
 * Names of the build's own alert tags and the CMS category their stories come from.
 */
object NewsAlertsType {
    const val NEWS = "News"
    const val WEATHER = "Weather"
    /**
     * A CMS category, kept apart from the tag names above.
     */
    const val NEWS_CATEGORY_EP = "ep"
}
