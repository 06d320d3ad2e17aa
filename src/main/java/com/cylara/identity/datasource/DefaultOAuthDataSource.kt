/*
 * Clears the stored OAuth code verifier by removing its key from the injected settings.
 */
package com.cylara.identity.datasource

import com.russhwolf.settings.Settings

internal class DefaultOAuthDataSource(private val settings: Settings): OAuthDataSource {

  override fun clear() {
    settings.remove("oauth_code_verifier")
  }
}
