@file:JvmName("LocationDaoKt")

package com.cylara.news.dao

import java.util.Locale

/**
 * Rounds to six decimal places.
 */
fun Double.roundToSixDecimals(): Double {
    return String.format(Locale.ROOT, "%.6f", this).toDouble()
}
