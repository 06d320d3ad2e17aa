/*
 * Declares the exception getOrThrow throws, with optional message and cause.
 */
package com.cylara.identity.network

class NetworkResultException(message: String?, cause: Throwable?) : Exception(message, cause)
