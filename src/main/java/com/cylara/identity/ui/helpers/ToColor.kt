/*
 * Parses hex color strings into Compose colors; toColorLong throws on bad input, and toColor
 * returns null instead.
 */
package com.cylara.identity.ui.helpers

import androidx.compose.ui.graphics.Color

/**
 * For example, "#abc" doubles each digit to "aabbcc" and gains an opaque "ff" alpha, giving
 * ffaabbcc in ARGB.
 */
fun String.toColorLong(): Color {
    return this
        .removePrefix("#")
        .let {
            when (it.length) {
                3 -> {
                    "ff" + it.map { c -> "$c$c" }.joinToString("")
                }
                6 -> {
                    "ff$it"
                }
                8 -> {
                    it
                }
                else -> {
                    throw IllegalArgumentException("Invalid color string")
                }
            }
        }
        .toLong(16)
        .let { Color(it) }
}

/**
 * Also catches the exception toLong throws on non-hex characters.
 */
fun String.toColor(): Color? {
    return runCatching {
        this.toColorLong()
    }.getOrNull()
}
