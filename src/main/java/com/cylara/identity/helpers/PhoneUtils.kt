package com.cylara.identity.helpers

/**
 * Inputs over ten characters come back untouched; shorter ones are grouped 3-3-4.
 */
internal fun formatPhoneNumber(number: String): String {
    // Numbers longer than 10 characters are left unformatted
    if (number.length > 10) return number
    // Groups that did not match are dropped before joining, e.g. "12345" becomes "123-45" with no
    // trailing hyphen.
    return number.replace(phonePartsRegex) { m ->
        m.destructured.let { (p1, p2, p3) ->
            listOf(p1, p2, p3)
                .filter { it.isNotEmpty() }
                .joinToString("-")
        }
    }
}

/** The seemingly optional parts of a 10-digit phone number. */
private val phonePartsRegex =
    Regex("(\\d{3})(\\d{1,3})?(\\d{1,4})?")

/**
 * Returns a string that contains no spaces, parentheses,
 * or hyphens, and therefore _should_ be parse-able by [formatPhoneNumber]
 */
internal fun stripPhoneFormatting(number: CharSequence): String {
    // Removes parentheses, whitespace and hyphens only; other characters such as "+" or "." stay.
    return number.replace(noiseCharsRegex, "")
}

/** Matches common formatting characters used in phone numbers. */
private val noiseCharsRegex =
    Regex("\\(|\\)|\\s|-")
