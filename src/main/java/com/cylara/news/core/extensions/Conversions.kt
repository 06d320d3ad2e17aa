/*
 * Converts dp to pixels, rounded; 10 at density 2.625 gives 26.
 */
package com.cylara.news.core.extensions

import android.content.res.Resources

val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
