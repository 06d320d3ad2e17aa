/*
 * Picks the leading icon that showTitleBar draws: none, back or close.
 */
package com.cylara.news.ui

enum class NavigationIconType {
    NONE,
    BACK,
    CLOSE
}
