/*
 * Visitor labels: NEW prints "new" and OLD prints "repeat".
 */
package com.cylara.news.analytics.adobe

enum class VisitorType(private val value: String) {
    NEW("new"),
    OLD("repeat")
    ;

    override fun toString(): String {
        return value
    }
}
