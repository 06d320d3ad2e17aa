/*
 * Four text sizes in order; `nextSize` wraps modulo the count, so EXTRA_LARGE returns SMALL.
 */
package com.cylara.news.news.detail.article

enum class TextSize(val size: Int) {
    SMALL(75),
    MEDIUM(100),
    LARGE(125),
    EXTRA_LARGE(150);

    fun nextSize():TextSize {
        val values = values()
        return values[(ordinal + 1) % values.size]
    }

    companion object
}
