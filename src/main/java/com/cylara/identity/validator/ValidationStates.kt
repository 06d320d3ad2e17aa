package com.cylara.identity.validator

import kotlin.text.Regex

internal val digits = "1234567890".toCharArray()
/**
 * Matches an angle-bracket tag whose quotes may be straight or typographic.
 */
val markupRegex = Regex("<(“[^”]*”|'[^’]*’|[^'”>])*>")
