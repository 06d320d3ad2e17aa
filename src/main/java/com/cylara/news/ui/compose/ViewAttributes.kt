/*
 * Pairs an item's position with a float viewport range, compared by value.
 */
package com.cylara.news.ui.compose

data class ViewAttributes(
    val position: Int,
    val viewPort: ClosedFloatingPointRange<Float>
)
