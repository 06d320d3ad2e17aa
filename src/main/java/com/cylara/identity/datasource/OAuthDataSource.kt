/*
 * Contract for OAuth state storage whose sole operation is clearing it.
 */
package com.cylara.identity.datasource

internal interface OAuthDataSource {
  fun clear()
}
