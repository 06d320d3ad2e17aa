/*
 * Holds one OptInsConfig in an atomic reference on the companion, shared by every caller.
 */
package com.cylara.identity.datasource

import com.cylara.identity.config.OptInsConfig

internal class OptInsDataSource {
  companion object {
    val config = kotlinx.atomicfu.atomic(OptInsConfig())
  }
}
