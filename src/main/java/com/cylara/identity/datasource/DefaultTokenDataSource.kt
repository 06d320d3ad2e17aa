/*
 * Reads, writes and removes string values in the injected Settings by key. Each call runs inside
 * runCatching, so any throwable from storage is logged with the key and never reaches the caller.
 */
package com.cylara.identity.datasource

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.russhwolf.settings.Settings

internal class DefaultTokenDataSource (
  private val settings: Settings,
  private val logger: Logger,
): TokenDataSource {

  fun getValue(key: String): String? {
    val result = runCatching {
      settings.getStringOrNull(key)
    }
    if (result.isFailure) {
      logger.e(result.exceptionOrNull()) { "Failed to get value for $key" }
    }
    // Null both when the key is absent and when the read failed, so callers cannot tell the two
    // apart.
    return result.getOrNull()
  }

  fun setValue(key: String, value: String) {
    val result = runCatching {
      settings.putString(key, value)
    }
    if (result.isFailure) {
      logger.e(result.exceptionOrNull()) { "Failed to set value for $key" }
    }
  }

  fun removeValue(key: String) {
    val result = runCatching {
      settings.remove(key)
    }
    if (result.isFailure) {
      logger.e(result.exceptionOrNull()) { "Failed to remove value for $key" }
    }
  }
}
