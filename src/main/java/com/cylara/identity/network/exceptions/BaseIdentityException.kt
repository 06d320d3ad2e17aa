/*
 * Root of the library's errors; it extends Throwable directly, so catching Exception does not
 * catch it.
 */
package com.cylara.identity.network.exceptions

abstract class BaseIdentityException(message: String, cause: Throwable? = null) : Throwable(message, cause)
