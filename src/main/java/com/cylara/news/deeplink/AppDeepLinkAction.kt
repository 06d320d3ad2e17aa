/*
 * Kinds of link that dispatchUri reports to its listener, chosen by scheme and host.
 */
package com.cylara.news.deeplink

enum class AppDeepLinkAction {
    TAB, SEARCH,
    SECTION, CONTENT,
    HTTP,
    OTHER
}
