/*
 * Plain holder for an event-data map and a context-data map, both null until assigned.
 */
package com.cylara.news.analytics.adobe.pageviews

class MediaEvents {

    var eventData: HashMap<String, String>? = null
    var contextData: HashMap<String,Any>? = null

    companion object
}
