/*
 * Turns a URL string into a Deeplink. A null string, or a URL without an idm_dl parameter, gives
 * None. Otherwise the first matcher that accepts the URL parses it, and if none accepts it the
 * result is None.
 */
package com.cylara.identity.deeplink

import io.ktor.http.Url

internal class DeeplinkParser {
  companion object {
    internal val matchers: List<DeeplinkMatcher> = listOf(
      Deeplink.CreateNewPassword
    )

    fun parse(
      urlString: String?
    ): Deeplink {
      val default = Deeplink.None
      return urlString?.let {
        Url(urlString)
      }?.takeIf {
        it.parameters.contains("idm_dl")
      }?.let { url ->
        matchers.firstOrNull { matcher ->
          matcher.matches(url)
        }?.parse(url = url) ?: default
      } ?: default
    }
  }
}
