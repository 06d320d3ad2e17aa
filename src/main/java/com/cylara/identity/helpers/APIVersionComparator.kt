package com.cylara.identity.helpers

/**
 * Parses the first two dot separated parts of a version string, or returns null if they cannot be parsed.
 */
internal fun parseVersionPair(version: String): Pair<Int, Int>? = try {
    // Inputs with fewer than two parts or non-numeric parts throw, which becomes null; e.g.
    // "2.5.1" gives 2 to 5.
    val parts = version.split(".")
    parts[0].toInt() to parts[1].toInt()
} catch (e: Exception) {
    null
}
