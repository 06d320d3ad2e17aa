package com.cylara.identity

import com.cylara.identity.i18n.Strings
import com.cylara.identity.i18n.translations.EsStrings
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

/**
 * How dates (e.g. the date of birth) are shown for the screens' language: day first for Spanish,
 * month first otherwise.
 */
internal fun localDateFormat(strings: Strings): DateTimeFormat<LocalDate> =
    if (strings === EsStrings) {
        // Reference check: only the EsStrings object itself selects day first, and every other
        // Strings gets month first.
        LocalDate.Format { dayOfMonth(); char('/'); monthNumber(); char('/'); year() }
    } else {
        LocalDate.Format { monthNumber(); char('/'); dayOfMonth(); char('/'); year() }
    }
