/*
 * Contract for exposing a user agent and extending a base string with extra identification.
 */
package com.cylara.news.useragent

interface UserAgentProvider {
    val userAgent: String
    fun appendTo(base: String): String
}
