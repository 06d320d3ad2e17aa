/*
 * Models the deeplinks the SDK recognises: None for anything else, and a create-new-password link
 * carrying a token and a code. Its companion checks a URL's query parameters and builds the value
 * from them.
 */
package com.cylara.identity.deeplink

import io.ktor.http.Url

internal sealed class Deeplink {
  object None : Deeplink()

  data class CreateNewPassword(
    val token: String,
    val code: String,
  ): Deeplink() {

    companion object : DeeplinkMatcher {
      override fun matches(url: Url): Boolean {
        return url.parameters["idm_dl"] == "create-new-password" &&
          url.parameters.contains("token") &&
          url.parameters.contains("code")
      }

      override fun parse(url: Url): CreateNewPassword {
        return CreateNewPassword(
          token = url.parameters["token"] ?: "",
          code = url.parameters["code"] ?: ""
        )
      }
    }
  }
}
