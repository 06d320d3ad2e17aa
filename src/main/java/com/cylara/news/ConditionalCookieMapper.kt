package com.cylara.news

import android.content.res.Resources
import io.ktor.http.c

class ConditionalCookieMapper(
    val isAdEnabled: Boolean,
    val index: Int,
) : (Any) -> Any {
    override fun invoke(it: Any): Any =
        when (index) {
            // Indexes 0 and 1 behave the same: the argument must be Resources, it is otherwise
            // ignored, and the flag is returned.
            0 -> {
                it as Resources
                isAdEnabled
            }

            1 -> {
                it as Resources
                isAdEnabled
            }

            else -> {
                // The cast is unchecked, so a non-pair argument throws a ClassCastException.
                @Suppress("UNCHECKED_CAST")
                c(isAdEnabled, it as Pair<String, String>)
            }
        }
}
