@file:JvmName("AlertDetailKt")

package com.cylara.news.network.model

import java.text.SimpleDateFormat

import kotlin.Lazy

/**
 * Formatters are created lazily on first use and shared file-wide. SimpleDateFormat keeps mutable
 * state, so concurrent callers share one instance.
 */
val parseFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat() }
val dateFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat() }
val timeFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat() }

/**
 * Parses with parseFormat, then joins date and time as "date, time". Any parse exception or null
 * result yields "-".
 */
fun String.formatAlertTime(): String =
    runCatching {
        parseFormat.value.parse(this)
    }.getOrNull()?.let { date ->
        dateFormat.value.format(date) + ", " + timeFormat.value.format(date)
    } ?: "-"
