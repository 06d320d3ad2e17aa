package com.cylara.news.network.model

import java.util.Date

class ScoreHolder : LinkedHashMap<Date, List<*>>() {
    // New entries are placed before the ones already stored for the same date
    override fun put(key: Date, value: List<*>): List<*>? {
        // Prepends rather than replaces: putting [c] after [a, b] stores [c, a, b] under the same
        // date.
        super.put(key, this[key]?.let { value + it } ?: value)
        // Returns the merged list now stored, not the previous value as a normal map put would.
        return this.get(key)
    }
}
