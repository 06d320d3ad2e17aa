package com.cylara.news.player

import androidx.media3.common.C

/**
 * C.TIME_UNSET maps to 0, so an unknown position reads as the start; other values are narrowed to
 * Int.
 */
fun Long.toPositionInt(): Int = takeIf { it != C.TIME_UNSET }?.toInt() ?: 0
