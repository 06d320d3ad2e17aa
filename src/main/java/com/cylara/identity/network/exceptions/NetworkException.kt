/*
 * Wraps a failure, keeping its message or a fixed fallback when that is null.
 */
package com.cylara.identity.network.exceptions

internal class NetworkException(e: Throwable) : BaseIdentityException(e.message ?: "Failed to complete API call", e)
