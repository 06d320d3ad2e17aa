/*
 * Wraps a kotlinx-datetime instant so values can be ordered and printed. Comparison and toString
 * both delegate to the wrapped value.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.cylara.identity.datetime

class Instant(
  private val instance: kotlinx.datetime.Instant
): Comparable<Instant> {

  override fun compareTo(
    other: Instant
  ): Int {
    return instance.compareTo(other.instance)
  }

  override fun toString(): String {
    return instance.toString()
  }

  companion object
}
