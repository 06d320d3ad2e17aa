@file:JvmName("AlertDetailKt")

package com.cylara.news.network.model

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.Lazy

/**
 * Formatters are created lazily on first use and shared file-wide. SimpleDateFormat keeps mutable
 * state, so concurrent callers share one instance.
 */
val parseFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US) }
val dateFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("EEE, MMM d", Locale.getDefault()) }
val timeFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("h:mm a", Locale.getDefault()) }

/**
 * Parses with parseFormat, then joins date and time as "date, time". The offset after the seconds
 * is left unread, so the alert area's local time shows. Any parse exception or null result yields
 * "-".
 */
fun String.formatAlertTime(): String =
    runCatching {
        parseFormat.value.parse(this)
    }.getOrNull()?.let { date ->
        dateFormat.value.format(date) + ", " + timeFormat.value.format(date)
    } ?: "-"
