/*
 * Supplies the current time from the system clock, wrapped in the SDK's own Instant type.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.cylara.identity.datetime

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
internal class Clock {
  companion object {
    fun now(): Instant = Instant(instance = kotlin.time.Clock.System.now())
  }
}
