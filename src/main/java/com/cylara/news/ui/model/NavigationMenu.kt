package com.cylara.news.ui.model

/**
 * One entry of the discover drawer's menu, made from a configured Hamburger entry: its [label],
 * web [url] and app link ([subtitle], preferred over the url when set), and its [children].
 * [selected] marks a top-level row (drawn as a menu row, the others as sub-menu rows);
 * [expanded] says whether its children are shown below it.
 */
data class NavigationMenu(
    @JvmField val label: String?,
    @JvmField val url: String?,
    @JvmField val subtitle: String?,
    val children: ArrayList<NavigationMenu>?,
    val selected: Boolean,
    var expanded: Boolean
)
