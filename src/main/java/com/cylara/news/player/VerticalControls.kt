/*
 * Wraps an Int control type without the cost of a boxed object.
 */
package com.cylara.news.player

@JvmInline
value class VerticalControls(val type: Int)
