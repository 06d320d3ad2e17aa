/*
 * Base for analytics payloads: setParam stores values in params, optionally lowercased, and a
 * repeated key overwrites the earlier value.
 */
package com.cylara.news.analytics.adobe

import java.util.HashMap
import java.util.Locale

abstract class AnalyticsMetric {
    val params = HashMap<String, String?>()

    fun setParam(key: String, value: String?, useLocale: Boolean = false) {
        params[key] = if (useLocale) value?.lowercase(Locale.getDefault()) else value
    }
}
