package com.cylara.identity.ext

/**
 * Copies the entries of this map into a new [LinkedHashMap].
 */
internal fun <K, V> Map<K, V>.copyToLinkedHashMap(): LinkedHashMap<K, V> {
    // The copy keeps this map's iteration order, so later edits to either map do not affect the
    // other.
    val copy = LinkedHashMap<K, V>()
    for ((key, value) in entries) {
        copy[key] = value
    }
    return copy
}
