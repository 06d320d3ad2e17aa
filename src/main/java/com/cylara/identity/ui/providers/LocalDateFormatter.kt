/*
 * Date format for LocalDate values; falls back to ISO when no provider sets one.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat

val LocalDateFormatter =
    compositionLocalOf<DateTimeFormat<LocalDate>> { LocalDate.Formats.ISO }
