/*
 * Carries the app information string that CachedUserAgentProvider exposes as its user agent.
 */
package com.cylara.news.useragent

class UserAgentBuilder(
    val appInfo: String,
)
