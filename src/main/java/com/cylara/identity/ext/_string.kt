package com.cylara.identity.ext

/**
 * Converts a string to null if it's blank
 */
internal fun String.blankToNull() = takeIf { it.isNotBlank() }

/**
 * Returns a new string with escaped newline, tab, carriage return and quote sequences replaced by the actual characters
 */
fun String.unescapeString(): String {
    // Escapes are replaced one at a time in this order, so each sequence is matched on the text
    // left by the earlier replacements.
    return replace("\\n", "\n")
        .replace("\\t", "\t")
        .replace("\\r", "\r")
        .replace("\\\"", "\"")
}
