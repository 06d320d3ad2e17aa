package com.cylara.news.analytics.adobe.pageviews

/**
 * Any analytics metric that describes a view
 */
interface Viewable
