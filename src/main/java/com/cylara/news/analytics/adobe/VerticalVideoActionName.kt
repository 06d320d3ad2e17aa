/*
 * Holds one label, "vertical video -", available through value or toString.
 */
package com.cylara.news.analytics.adobe

enum class VerticalVideoActionName(val value: String) {
    VERTICAL_VIDEO("vertical video -");

    override fun toString(): String {
        return value
    }
}
