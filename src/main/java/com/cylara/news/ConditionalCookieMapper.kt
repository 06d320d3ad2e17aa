package com.cylara.news

import android.content.res.Resources

class ConditionalCookieMapper(
    val isAdEnabled: Boolean,
    val index: Int,
) : (Any) -> Any {
    override fun invoke(it: Any): Any =
        when (index) {
            // Indexes 0 and 1 behave the same: the argument must be Resources, it is otherwise
            // ignored, and the flag is returned. (The merged class's third case, a cookie-header
            // filter inside the Ktor library, is the library's own code and is left out.)
            0 -> {
                it as Resources
                isAdEnabled
            }

            else -> {
                it as Resources
                isAdEnabled
            }
        }
}
