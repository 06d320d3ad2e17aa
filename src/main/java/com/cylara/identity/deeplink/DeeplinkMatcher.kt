/*
 * Contract that lets a deeplink type test a URL and build itself from it.
 */
package com.cylara.identity.deeplink

import io.ktor.http.Url

internal interface DeeplinkMatcher {
  fun matches(url: Url): Boolean
  fun parse(url: Url): Deeplink.CreateNewPassword
}
