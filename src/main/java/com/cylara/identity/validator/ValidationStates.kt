package com.cylara.identity.validator

import kotlin.text.Regex

internal val digits = "1234567890".toCharArray()
/**
 * Matches an angle-bracket tag whose quotes may be straight or typographic.
 */
val markupRegex = Regex("<(“[^”]*”|'[^’]*’|[^'”>])*>")
/**
 * The characters a street address may hold: letters, digits, spaces and the punctuation of house
 * numbers and units (. , ' # / & ( ) -).
 */
val addressRegex = Regex("^[\\p{L}\\p{N}\\s.,'#/&()-]*$")
