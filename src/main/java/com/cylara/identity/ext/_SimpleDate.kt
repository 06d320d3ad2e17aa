package com.cylara.identity.ext

import com.cylara.identity.network.responses.SimpleDate
import kotlinx.datetime.LocalDate

/**
 * Converts a SimpleDate to a LocalDate from kotlinx datetime.
 * @throws IllegalArgumentException if the resulting date does not exist.
 */
fun SimpleDate.toLocalDate() = LocalDate(year, month, day)
