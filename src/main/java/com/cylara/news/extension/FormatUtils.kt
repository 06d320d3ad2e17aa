/*
 * Declares a zero constant and a private "EEE, MMM d" date formatter.
 */
package com.cylara.news.extension

import java.text.SimpleDateFormat
import java.util.Locale

const val defaultValue = 0

private val dateFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
