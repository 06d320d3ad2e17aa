/*
 * PageView subtype with no members of its own; it stays open for subclassing.
 */
package com.cylara.news.analytics.adobe.pageviews

open class DetailPageView : PageView() {
    companion object
}
