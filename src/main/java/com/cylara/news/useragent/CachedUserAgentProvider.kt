/*
 * Serves the builder's appInfo as the user agent, cached after first read, and appends a fixed
 * Android suffix.
 */
package com.cylara.news.useragent

class CachedUserAgentProvider(
    val userAgentBuilder: UserAgentBuilder
) : UserAgentProvider {
    override val userAgent: String by lazy {
        userAgentBuilder.appInfo
    }

    private val platformSuffix: String by lazy { "-os/Android" }

    override fun appendTo(base: String): String = "$base $platformSuffix"
}
